package com.rentenia.sdk.android.headset

import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.transport.requestor.audio.IAudioStreamingRequestor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.InputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream

/**
 * Stands in for the earbuds' voice-streaming socket (the RFCOMM socket AudioStreamingRequestor opens for the audio service) of the
 * headset stand-in [headset]. It connects when the config the headset plays lists voice streaming, else it refuses (its connection
 * false), and hands the socket's input stream to its listeners; the stand-in has no microphone, so no voice frames come over it.
 * RequestorFactory hands it out in that socket's place when [RpcHeadset.PROPERTY] names the device's address ([requestorFor]).
 */
class HeadsetAudioLink(private val headset: RpcHeadset) : IAudioStreamingRequestor {
    private val connection = BehaviorSubject.create<Boolean>()
    private val streams = BehaviorSubject.create<InputStream>()
    private var socketEnd: PipedOutputStream? = null

    override fun createSocketConnection(reconnect: Boolean) {
        if (connection.value == true && !reconnect) return
        if (headset.config.let { it != null && it.getFeature(FeatureType.VOICE_STREAMING) == null }) return connection.onNext(false)
        val end = PipedOutputStream().also { socketEnd = it }
        connection.onNext(true)
        streams.onNext(PipedInputStream(end))
    }

    override fun listenToDataStream(): Observable<InputStream> {
        createSocketConnection()
        return streams.hide()
    }

    override fun observeSocketConnection(): Observable<Boolean> = connection.hide()

    override fun clear() {
        connection.onNext(false)
        socketEnd?.close()
        socketEnd = null
    }

    companion object {
        /** A new voice-streaming link to the stand-in when [RpcHeadset.PROPERTY] names [device]'s address, else null. */
        @JvmStatic
        fun requestorFor(device: BluetoothDevice): IAudioStreamingRequestor? =
            if (System.getProperty(RpcHeadset.PROPERTY).equals(device.address, ignoreCase = true)) HeadsetAudioLink(RpcHeadset.of(device)) else null
    }
}
