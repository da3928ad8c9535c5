package com.rentenia.sdk.android.api.model.fota

/**
 * Whether the last firmware update finished.
 */
enum class LastFOTAStatus {
    COMPLETE,
    INCOMPLETE,
    UNKNOWN
}
