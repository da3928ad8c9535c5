/*
 * Receives audio buffers between start and stop callbacks. Priority is given when the client is
 * registered.
 */
package com.rentenia.sdk.android.api.external

interface AudioClient {
    fun process(buffer: ByteArray)

    fun onAudioStart()

    fun onAudioStop()

    enum class Priority {
        FIRST,
        BEGINNING,
        END,
        LAST
    }
}
