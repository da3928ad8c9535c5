/*
 * Contract for a Bluetooth audio link: start or rerun its connection, watch its stream and state,
 * and tear it down.
 */
package com.rentenia.sdk.android.transport.requestor.audio

import java.io.InputStream

import io.reactivex.rxjava3.core.Observable as p_2

interface IAudioStreamingRequestor {
    fun createSocketConnection(reconnect: Boolean = false)
    fun listenToDataStream(): p_2<InputStream>
    fun observeSocketConnection(): p_2<Boolean>
    fun clear()
}
