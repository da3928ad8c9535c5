/*
 * Holds the three navigation arguments for the partner-app screen and rebuilds them from a Bundle.
 * fromBundle checks partnerApp, then deviceName, then earbudsImage, and throws on the first key
 * that is missing. All three keys must therefore be present, even though deviceName may hold null.
 */
package app.partner

import android.os.Bundle
import android.os.Parcelable
import com.rentenia.earbuds.presentation.common.PartnerAppRedirector
import java.io.Serializable
import androidx.navigation.NavArgs as NavArgs2

/**
 * deviceName may be null, but its key is still required; earbudsImage is a plain Int.
 */
data class PartnerAppFragmentArgs(
        val partnerApp: PartnerAppRedirector.PartnerApp,
        val deviceName: String?,
        val earbudsImage: Int
    ) : NavArgs2 {
        companion object {

            @JvmStatic
            fun fromBundle(bundle: Bundle): PartnerAppFragmentArgs {
                // The class loader is set before any read so that partnerApp can be unpacked with
                // this app's classes.
                bundle.classLoader = PartnerAppFragmentArgs::class.java.classLoader
                if (bundle.containsKey("partnerApp")) {
                    // This check depends only on the PartnerApp class, not on the bundle's
                    // contents. Java enums implement Serializable, so an enum type passes.
                    if (Parcelable::class.java.isAssignableFrom(PartnerAppRedirector.PartnerApp::class.java) ||
                        Serializable::class.java.isAssignableFrom(PartnerAppRedirector.PartnerApp::class.java)
                    ) {
                        // A key that is present but holds null is rejected with its own message,
                        // separate from the missing-key case.
                        val partnerApp = bundle.get("partnerApp") as PartnerAppRedirector.PartnerApp?
                        if (partnerApp != null) {
                            if (bundle.containsKey("deviceName")) {
                                // getString may return null here, which is accepted.
                                val deviceName = bundle.getString("deviceName")
                                if (bundle.containsKey("earbudsImage")) {
                                    // Bundle.getInt returns 0 when the stored value is not an Int.
                                    val earbudsImage = bundle.getInt("earbudsImage")
                                    return PartnerAppFragmentArgs(
                                        partnerApp,
                                        deviceName,
                                        earbudsImage
                                    )
                                } else {
                                    throw IllegalArgumentException("Required argument \"earbudsImage\" is missing and does not have an android:defaultValue")
                                }
                            } else {
                                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
                            }
                        } else {
                            throw IllegalArgumentException("Argument \"partnerApp\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw UnsupportedOperationException(
                            PartnerAppRedirector.PartnerApp::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"partnerApp\" is missing and does not have an android:defaultValue")
                }
            }
        }
    }
