package com.rentenia.sdk.android.api.model.device

/**
 * Call state of the headset.
 */
enum class CallState {
    INCOMING, STREAMING, IDLE, ACTIVE, UNKNOWN
}
