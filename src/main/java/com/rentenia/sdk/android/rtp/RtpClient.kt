package com.rentenia.sdk.android.rtp

import android.bluetooth.BluetoothDevice
import androidx.annotation.VisibleForTesting
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.rtp.spp.SppRtpStreamSource
import io.reactivex.rxjava3.core.Single
import java.util.HashMap
import javax.inject.Inject

/** Real-time Transport Protocol (RTP) client. */
class RtpClient @Inject constructor(
    private val device: BluetoothDevice,
    private val schedulers: SchedulerProvider,
) {

    @VisibleForTesting
    internal val sessions = HashMap<ConnectionService, RtpSession>()

    /**
     * Close this client and any sessions associated with it.
     *
     * @param channel Service connection through which RTP communication will happen
     */
    fun close(channel: ConnectionService) {
        // Closes before removing. An unknown channel is a no-op.
        sessions[channel]?.close()
        sessions.remove(channel)
    }

    /**
     * Get set of active rtp stream IDs for a specific [ConnectionService].
     *
     * @param channel Service connection through which RTP communication will happen
     */
    fun getActiveStreams(channel: ConnectionService): Set<Int> {
        // Returns an empty set without creating a session.
        return sessions[channel]?.activeStreams ?: setOf()
    }

    /**
     * Observable that emits the IDs of the streams that are available for a specific
     * [ConnectionService]
     *
     * @param service Service connection through which RTP communication will happen
     */
    fun observeAvailableStreams(service: ConnectionService) =
        Single.fromCallable { getOrCreateSession(service) }
            .flatMapObservable { session -> session.observeAvailableStreams() }
            .map { stream -> stream.sid }

    /**
     * Emits the data of the first available stream whose sid matches. If the available streams
     * complete without that sid, `firstOrError` signals NoSuchElementException.
     */
    fun subscribeToStream(
        service: ConnectionService,
        sid: Int
    ) = Single.fromCallable { getOrCreateSession(service) }
        .flatMapObservable { session -> session.observeAvailableStreams() }
        .filter { stream -> filterByChannel(sid, stream) }
        .firstOrError()
        .flatMapObservable { stream ->
            stream.observeData()
        }


    /**
     * Create an [RtpSession] for the given service channel. If the service channel is already
     * associated with an existing session that session instance is reused.
     *
     * @param service Service connection through which RTP communication will happen
     * @return The new or already existing session
     * @throws MsdkException if the service is not an SPP service
     */
    @VisibleForTesting
    internal fun getOrCreateSession(
        service: ConnectionService,
    ): RtpSession {
        // The block runs only when no session exists for the service. On a throw, nothing is
        // stored.
        return sessions.getOrPut(service) {
            // Narrows the type to `Spp`, which `SppRtpStreamSource` requires.
            val service = when (service) {
                is ConnectionService.Spp -> service
                else -> throw MsdkException("unsupported stream source")
            }

            val source = SppRtpStreamSource(
                device = device,
                spp = service,
                schedulers = schedulers,
            )
            RtpSession(source = source, schedulers = schedulers)
        }
    }

    companion object {
        /** The stream filter of [subscribeToStream]: keeps the stream with the wanted sid. */
        @JvmStatic
        fun filterByChannel(sid: Int, stream: RtpSession.RtpStream): Boolean = stream.sid == sid

        /** The fromCallable step of [observeAvailableStreams] and [subscribeToStream]. */
        @JvmStatic
        fun getOrCreateSession(client: RtpClient, service: ConnectionService): RtpSession = client.getOrCreateSession(service)

        /** The flatMapObservable and map steps of [observeAvailableStreams] and [subscribeToStream] (see StaticDispatchFunction). */
        @JvmStatic
        fun observeStreamData(stream: RtpSession.RtpStream): io.reactivex.rxjava3.core.Observable<RtpData> = stream.observeData()

        @JvmStatic
        fun observeSessionStreams(session: RtpSession): io.reactivex.rxjava3.core.Observable<RtpSession.RtpStream> =
            session.observeAvailableStreams()

        @JvmStatic
        fun extractSid(stream: RtpSession.RtpStream): Int = stream.sid

        @JvmStatic
        fun subscribeSessionStreams(session: RtpSession): io.reactivex.rxjava3.core.Observable<RtpSession.RtpStream> =
            session.observeAvailableStreams()

        /** DispatchingFunction kind 12: the stream-to-data step. */
        @JvmStatic
        fun invokeObserveDataMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 13: the session-to-streams step. */
        @JvmStatic
        fun invokeStreamMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 14: the stream-to-sid step. */
        @JvmStatic
        fun invokeSidMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 15: the subscribe step. */
        @JvmStatic
        fun invokeSubscribeMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 16 (filter): the sid predicate. */
        @JvmStatic
        fun testSidPredicate(fn: (Any?) -> Any?, value: Any?): Boolean = fn(value) as Boolean
    }
}
