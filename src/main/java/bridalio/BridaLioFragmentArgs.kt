/*
 * Holds the navigation arguments for the intro fragment. fromBundle rebuilds them from a Bundle,
 * where "details" is required and non-null and "showHeader" falls back to true.
 */
package bridalio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentenia.earbuds.presentation.fota.FotaDetails
import java.io.Serializable

data class BridaLioFragmentArgs(
    val details: FotaDetails,
    /** Whether the intro shows its header; "showHeader" in the arguments, true when absent. */
    val showHeader: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BridaLioFragmentArgs {
            // Sets the class loader so that a parcelled FotaDetails can be unmarshalled.
            bundle.classLoader = BridaLioFragmentArgs::class.java.classLoader
            val __details : FotaDetails?
            if (bundle.containsKey("details")) {
                // Tests the declared class, not the stored value, so a FotaDetails that implements
                // neither interface fails even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(FotaDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(FotaDetails::class.java)) {
                    __details = bundle.get("details") as FotaDetails?
                } else {
                    throw UnsupportedOperationException(FotaDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__details == null) {
                    throw IllegalArgumentException("Argument \"details\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"details\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return BridaLioFragmentArgs(__details, bundle.getBoolean("showHeader", true))
        }
    }
}
