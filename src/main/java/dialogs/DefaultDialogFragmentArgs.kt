/*
 * Wraps the default dialog's parcelled arguments for navigation. toBundle and fromBundle both use
 * the key "dialogArgs", so the two must stay in step.
 */
package dialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogArgs

/** Navigation arguments of the default dialog: what it shows ("dialogArgs", see app.ActivityDialogAction). */
data class DefaultDialogFragmentArgs(val dialogArgs: RenteniaDefaultDialogArgs) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("dialogArgs", dialogArgs) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DefaultDialogFragmentArgs {
            // Set before reading so the parcelled arguments can be unparcelled.
            bundle.classLoader = DefaultDialogFragmentArgs::class.java.classLoader
            // A bundle without the key, or with null under it, fails with
            // IllegalArgumentException.
            @Suppress("DEPRECATION")
            val dialogArgs = bundle.getParcelable<RenteniaDefaultDialogArgs>("dialogArgs")
                ?: throw IllegalArgumentException("Required argument \"dialogArgs\" is missing and does not have an android:defaultValue")
            return DefaultDialogFragmentArgs(dialogArgs)
        }
    }
}
