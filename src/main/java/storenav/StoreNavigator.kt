package storenav

import android.os.Bundle
import app.store4.PaywallDetailFragment2

/** Navigation arguments of the store's screens. */
object StoreNavigator {

    /**
     * The arguments of a bundle's detail (paywall) screen: the bundle, its premium and free
     * variants, the feature it opens for, the feature it was called from, its publisher, and how
     * the screen shows (free of charge, called from the cross-selling sheet, whether closing it is
     * reported, full screen). The detail screen reads them back (PaywallDetailFragment2).
     */
    fun bundleDetailArgs(
        bundleId: String,
        premiumBundleId: String?,
        freeBundleId: String?,
        targetFeatureId: String?,
        callerFeatureId: String?,
        publisher: String?,
        isFreeOfCharge: Boolean,
        isCalledFromBridaNix: Boolean,
        emitCloseNavigationEvent: Boolean,
        isInFullscreenMode: Boolean,
    ): Bundle = PaywallDetailFragment2.createArguments(
        bundleId,
        premiumBundleId,
        freeBundleId,
        targetFeatureId,
        callerFeatureId,
        publisher,
        isFreeOfCharge,
        isCalledFromBridaNix,
        emitCloseNavigationEvent,
        isInFullscreenMode,
    )
}
