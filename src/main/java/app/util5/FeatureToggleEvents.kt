package app.util5

import app.appkit2.AnalyticsEvent
import app.appkit2.PurchaseSource
import app.events.featureToggleEvent as toggleEvent

/**
 * The feature-toggle analytics role of the R8-merged grab-bag [CommonUtils] (its companion's
 * featureToggleEvent), on its own for the voice-control callers; the event is
 * app.events.featureToggleEvent's.
 */
object FeatureToggleEvents {

    /** A feature was switched on or off, from the app, a headset button or by voice. */
    @JvmStatic
    fun featureToggleEvent(
        enabled: Boolean,
        featureType: String,
        featureId: String,
        activationMode: PurchaseSource,
    ): AnalyticsEvent = toggleEvent(enabled, featureType, featureId, activationMode)
}
