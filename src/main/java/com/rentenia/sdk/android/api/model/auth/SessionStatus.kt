package com.rentenia.sdk.android.api.model.auth

/**
 * Status of the secure session, as the headset reports it and as the client sends it.
 */
data class SessionStatus(
    val status: UByte,
) {
    companion object {
        const val STATUS_OK: UByte = 0u
    }
}
