package paywall

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the store's paywall screen (com.rentenia.sdk.store.ui.paywall
 * .PaywallDetailFragment), read from the keys its graph passes (res/navigation
 * paywall_detail_navigation, written by app.store4.PaywallDetailFragment2.createArguments): the
 * product is the bundle ([productId] "bundleId", its free variant [freemiumProductId]
 * "freeBundleId"), the feature it unlocks [featureId] ("targetFeatureId") for the feature that
 * asked ([featureOriginId], "callerFeatureId"), [isBridaNix] ("isCalledFromBridaNix"), [isFree]
 * ("isFreeOfCharge"), [notifyFeatureUnlocked] ("emitCloseNavigationEvent"), [applyWindowInsets]
 * ("isInFullscreenMode": a full-screen paywall pads itself for the system bars). [featureName]
 * and [productType] are read when a caller passes them ("featureName", "productType").
 */
data class PaywallDetailFragmentArgs(
    val productId: String,
    val freemiumProductId: String?,
    val featureId: String?,
    val featureOriginId: String?,
    val featureName: String?,
    val productType: String?,
    val isBridaNix: Boolean,
    val isFree: Boolean,
    val notifyFeatureUnlocked: Boolean,
    val applyWindowInsets: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaywallDetailFragmentArgs {
            bundle.setClassLoader(PaywallDetailFragmentArgs::class.java.classLoader)
            val productId = bundle.getString("bundleId")
                ?: throw IllegalArgumentException("Required argument \"bundleId\" is missing and does not have an android:defaultValue")
            return PaywallDetailFragmentArgs(
                productId = productId,
                freemiumProductId = bundle.getString("freeBundleId"),
                featureId = bundle.getString("targetFeatureId"),
                featureOriginId = bundle.getString("callerFeatureId"),
                featureName = bundle.getString("featureName"),
                productType = bundle.getString("productType"),
                isBridaNix = bundle.getBoolean("isCalledFromBridaNix"),
                isFree = bundle.getBoolean("isFreeOfCharge"),
                notifyFeatureUnlocked = bundle.getBoolean("emitCloseNavigationEvent"),
                applyWindowInsets = bundle.getBoolean("isInFullscreenMode"),
            )
        }
    }
}
