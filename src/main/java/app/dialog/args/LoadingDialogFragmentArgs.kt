/*
 * Reads the loading dialog's required options argument back out of a navigation Bundle. It throws
 * when the key is missing, when its value is null, or when the options class is neither Parcelable
 * nor Serializable.
 */
package app.dialog.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentenia.earbuds.presentation.dialogs.loadingDialog.LoadingDialogOptions
import java.io.Serializable

data class LoadingDialogFragmentArgs(
    val options: LoadingDialogOptions,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoadingDialogFragmentArgs {
            // Set before any read so that a parcelled options value is resolved with this class's
            // loader.
            bundle.classLoader = LoadingDialogFragmentArgs::class.java.classLoader

            val optionsArg = when {
                bundle.containsKey("options") -> {
                    when {
                        // Both typed branches read the same entry and cast it, so a stored value
                        // of another type throws ClassCastException. The branch chosen depends
                        // only on the options class, not on the stored value.
                        Parcelable::class.java.isAssignableFrom(LoadingDialogOptions::class.java) ->
                        bundle["options"] as LoadingDialogOptions?
                        Serializable::class.java.isAssignableFrom(LoadingDialogOptions::class.java) ->
                        bundle["options"] as LoadingDialogOptions?
                        else ->
                        throw UnsupportedOperationException(
                            "${LoadingDialogOptions::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }

                else -> throw IllegalArgumentException(
                    "Required argument \"options\" is missing and does not have an android:defaultValue"
                )
            }

            // A key that is present with a null value gets past the checks above and is rejected
            // only here.
            return LoadingDialogFragmentArgs(
                options = optionsArg
                    ?: throw IllegalArgumentException(
                        "Argument \"options\" is marked as non-null but was passed a null value."
                    )
            )
        }
    }
}
