/*
 * Rebuilds the FOTA screen's navigation argument from a Bundle. It requires a non-null value under
 * the "details" key. It throws an exception for a missing key, a null value, or a type that cannot
 * be stored in a Bundle.
 */
package app.fota4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentenia.earbuds.presentation.fota.FotaDetails
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class FotaFragmentArgs(
    val details: FotaDetails
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FotaFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the app's own Parcelable
            // classes when the value is read.
            bundle.classLoader = FotaFragmentArgs::class.java.classLoader
            val details: FotaDetails?
            if (bundle.containsKey("details")) {
                if (Parcelable::class.java.isAssignableFrom(FotaDetails::class.java) || Serializable::class.java.isAssignableFrom(
                        FotaDetails::class.java
                    )
                ) {
                    // A stored value of any other type makes this cast throw ClassCastException.
                    details = bundle.get("details") as FotaDetails?
                    if (details == null) {
                        throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        FotaDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue")
            }
            return FotaFragmentArgs(details)
        }
    }
}
