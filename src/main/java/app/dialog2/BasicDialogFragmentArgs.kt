/*
 * Rebuilds the basic dialog's navigation arguments from a Bundle. fromBundle checks in turn that
 * the options key exists, that its type is Parcelable or Serializable, and that the value is
 * non-null, throwing at the first failed check.
 */
package app.dialog2

import android.os.Bundle
import android.os.Parcelable
import com.rentenia.earbuds.presentation.dialogs.basicDialog.BasicDialogOptions
import java.io.Serializable

data class BasicDialogFragmentArgs(
    /**
     * Returns the current value of the navigation argument.
     * @return The value of the navigation argument.
     */
    val options: BasicDialogOptions
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BasicDialogFragmentArgs {
            // Set before any read so that an app-defined Parcelable stored under options can be
            // unpacked with this class's loader.
            bundle.classLoader = BasicDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("options")) {
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(
                    BasicDialogOptions::class.java
                )
                && !Serializable::class.java.isAssignableFrom(
                    BasicDialogOptions::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    BasicDialogOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A present key holding null reaches the elvis and throws; a value of another type
            // fails the cast with ClassCastException.
            val options = bundle["options"] as BasicDialogOptions?
                ?: throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
            return BasicDialogFragmentArgs(options)
        }
    }
}
