package com.rentenia.sdk.android.api.model.feature

import com.rentenia.sdk.android.api.model.common.State

/**
 * A feature reported by the device.
 *
 * @param name the user-friendly feature name.
 * @param featureId the feature identity.
 * @param type the licensing type, as its lowercase name ("fixed", "forced", "licensed").
 * @param priority the status code of the feature.
 * @param enabled whether the feature is unlocked.
 */
data class DeviceFeature(
    val name: String,
    val featureId: String,
    val type: String,
    val priority: String,
    val enabled: State
)
