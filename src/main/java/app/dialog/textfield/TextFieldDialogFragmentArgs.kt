/*
 * Navigation arguments for the text-field dialog, holding a single required options value.
 * fromBundle rebuilds them from a Bundle and throws instead of returning partial arguments.
 */
package app.dialog.textfield

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentenia.earbuds.presentation.dialogs.textFieldDialog.TextFieldDialogOptions
import java.io.Serializable

data class TextFieldDialogFragmentArgs(
    val options: TextFieldDialogOptions
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TextFieldDialogFragmentArgs {
            // The class loader is set first so the bundle can unparcel the options class.
            bundle.classLoader = TextFieldDialogFragmentArgs::class.java.classLoader
            val options = if (bundle.containsKey("options")) {
                // Throws UnsupportedOperationException when the options type is neither Parcelable
                // nor Serializable, because a Bundle could not have stored it.
                if (Parcelable::class.java.isAssignableFrom(TextFieldDialogOptions::class.java) ||
                    Serializable::class.java.isAssignableFrom(TextFieldDialogOptions::class.java)
                ) {
                    // A key that is present but maps to null is also rejected, so options is never
                    // null.
                    bundle.get("options") as TextFieldDialogOptions?
                        ?: throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        TextFieldDialogOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // The key must be present because no default value exists.
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
            return TextFieldDialogFragmentArgs(options)
        }
    }
}
