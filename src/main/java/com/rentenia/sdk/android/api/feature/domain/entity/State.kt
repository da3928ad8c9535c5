package com.rentenia.sdk.android.api.feature.domain.entity

/**
 * State of the feature.
 */
enum class State {
    /**
     * Holds the enabled flag of a DeviceFeature.
     */
    ON,
    OFF,
}
