package app.paywalldetail

/**
 * What a paywall detail screen was opened for: a feature (with the feature that opened it and
 * whether the BridaNix sheet did), or nothing when its arguments name no feature.
 */
sealed class PaywallDetailState {
    data class PaywallDetailFound(
        val featureId: String,
        val callerFeatureId: String?,
        val isCalledFromBridaNix: Boolean?,
    ) : PaywallDetailState()

    data object PaywallDetailEmpty : PaywallDetailState()
}
