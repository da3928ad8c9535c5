package permissions

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the permissions screen.
 */
data class PermissionsFragmentArgs(
    val requestingConnection: Boolean
) : NavArgs {
    companion object {
        /**
         * Reads the arguments from [bundle]; a missing `requestingConnection` defaults to true.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PermissionsFragmentArgs {

            // Read the bundle with this class's class loader
            bundle.classLoader = PermissionsFragmentArgs::class.java.classLoader

            // A missing key must be checked first. Bundle.getBoolean returns false for an absent
            // key, which would replace the default of true.
            val requestingConnection = if (bundle.containsKey("requestingConnection")) {
                bundle.getBoolean("requestingConnection")
            } else {
                true
            }

            // Only requestingConnection is read; other keys in the bundle are ignored.
            return PermissionsFragmentArgs(
                requestingConnection
            )
        }
    }
}
