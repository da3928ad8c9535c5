/*
 * Each property forwards to the matching getter on every read and stores nothing itself. Whether
 * repeated reads return the same object therefore depends on TransportComponent's getters, not on
 * this code.
 */
package com.rentenia.sdk.android.transport.di

import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.rtp.RtpClient
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.requestor.audio.IAudioStreamingRequestor
import com.google.protobuf.GeneratedMessageLite

/*
 * Property-style access to the transports of a [TransportComponent], as the feature modules read
 * them (e.g. `transportComponent.rpcTransport`).
 */

val TransportComponent.atTransport: ITransport<ByteArray>
    get() = getAtTransport()

val TransportComponent.atAudioRequestor: IAudioStreamingRequestor
    get() = getAtAudioRequestor()

val TransportComponent.simpleByteArrayTransport: ITransport<ByteArray>
    get() = getSimpleByteArrayTransport()

/**
 * rpcTransport and rpcGaiaTransport have the same type, ITransport<GeneratedMessageLite<*, *>>, so
 * the compiler cannot catch one used in place of the other; choose by name.
 */
val TransportComponent.rpcTransport: ITransport<GeneratedMessageLite<*, *>>
    get() = getRpcTransport()

val TransportComponent.rpcGaiaTransport: ITransport<GeneratedMessageLite<*, *>>
    get() = getRpcGaiaTransport()

val TransportComponent.rtpClient: RtpClient
    get() = getRtpClient()

val TransportComponent.raceTransport: ITransport<ByteArray>
    get() = getRaceTransport()

val TransportComponent.device: BluetoothDevice
    get() = getDevice()
