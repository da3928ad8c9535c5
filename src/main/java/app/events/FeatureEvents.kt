package app.events

import app.appkit2.AnalyticsEvent
import app.appkit2.PricingModel
import app.appkit2.PurchaseSource
import kotlin.math.roundToInt

/*
 * The feature analytics events ("app_feature_open", "app_feature_toggle"), carried out of the
 * R8-merged grab-bag app/util5/CommonUtils.kt (its companion) so that callers can reach them.
 */

/**
 * A feature screen was opened. [isFromAIMode] adds the purchase extension only when known;
 * [isUnlocked] marks a feature that came with the headset ("out-of-the-box").
 */
fun featureOpenEvent(
    toggleType: String,
    enabled: Boolean,
    featureId: String,
    pricingModel: PricingModel,
    isFromAIMode: Boolean? = null,
    isUnlocked: Boolean,
): AnalyticsEvent {
    val status = if (enabled) "on" else "off"
    val origin = if (isUnlocked) "out-of-the-box" else "marketplace"
    val params = mutableMapOf<String, Any?>(
        Pair("feature_activation_origin", origin),
        Pair("feature_purchase_type", pricingModel.parameterName),
        Pair("feature_id", featureId),
        Pair("feature_status", status),
        Pair("feature_type", toggleType),
    )
    if (isFromAIMode != null) {
        params.put("feature_purchase_extension", if (isFromAIMode) "purchased" else "not-purchased")
    }
    return AnalyticsEvent("app_feature_open", params)
}

/** A feature was switched on or off, from the app, a headset button or by voice. */
fun featureToggleEvent(
    enabled: Boolean,
    featureType: String,
    featureId: String,
    activationMode: PurchaseSource,
): AnalyticsEvent {
    val status = if (enabled) "on" else "off"
    val params = mapOf<String, Any?>(
        Pair("feature_id", featureId),
        Pair("feature_status", status),
        Pair("feature_type", featureType),
        Pair("feature_activation_mode", activationMode.parameterName),
    )
    return AnalyticsEvent("app_feature_toggle", params)
}

/**
 * The strength of a feature was changed; [intensity] runs from 0 to 1 and is sent as a whole
 * percentage ("app_feature_intensity"). More than 1 is refused.
 */
fun featureIntensityEvent(featureType: String, intensity: Float): AnalyticsEvent {
    if (intensity > 1.0) {
        throw IllegalArgumentException("Intensity must not be greater than 1.0")
    }
    val percent = (intensity * 100).roundToInt()
    val params = mapOf<String, Any?>(
        Pair("feature_type", featureType),
        Pair("feature_intensity", percent.toString()),
    )
    return AnalyticsEvent("app_feature_intensity", params)
}
