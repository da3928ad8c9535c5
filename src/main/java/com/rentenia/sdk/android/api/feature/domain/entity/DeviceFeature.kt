package com.rentenia.sdk.android.api.feature.domain.entity

/**
 * The device's feature.
 *
 * @param name the user-friendly feature name.
 * @param featureId the feature identity.
 * @param type the type of the feature.
 * @param status the status code of the feature.
 * @param enabled the feature enabled state.
 */
data class DeviceFeature(
    val name: String,
    val featureId: String,
    val type: DeviceFeatureType,
    val status: String,
    val enabled: State,
)
