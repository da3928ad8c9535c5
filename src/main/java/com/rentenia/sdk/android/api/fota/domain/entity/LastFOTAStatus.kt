package com.rentenia.sdk.android.api.fota.domain.entity

/**
 * Outcome of the last update as the headset remembers it. Names match model.fota.LastFOTAStatus.
 */
enum class LastFOTAStatus {
    COMPLETE,
    INCOMPLETE,
    UNKNOWN
}
