package com.rentenia.sdk.android.udc.impl

import io.reactivex.rxjava3.core.Completable as CompletedCompletable
import com.rentenia.sdk.android.api.annotations.ExperimentalApi
import com.rentenia.sdk.android.api.external.DataChainApi
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.udc.DataStreamState
import com.rentenia.sdk.android.api.model.udc.StreamData
import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.HashMap
import java.util.UUID
import javax.inject.Inject

internal class DataChainApiMockDataSource @Inject constructor() : DataChainApi {
    /**
     * Maps each handle to its state; an entry lives from open until a close that has been
     * subscribed to.
     */
    private val streams = HashMap<String, DataStreamState>()

    override fun open(channel: ConnectionService, source: String, voiceBack: Boolean): Single<String> {
        // Concatenates the service, the source and the voiceBack flag, so the same triple always
        // yields the same handle; for example, source "audio_tx" with voiceBack false gives a
        // handle ending in "audio_txfalse".
        val handle = "${channel.service}${source}${voiceBack}"
        // Reopening an existing handle keeps its current state, so an ACTIVE stream stays ACTIVE.
        if (!streams.containsKey(handle)) {
            streams[handle] = DataStreamState.INACTIVE
        }
        return Single.just(handle)
    }

    @ExperimentalApi
    override fun observeStreamState(): Observable<DataStreamState> {
        return Observable.just(DataStreamState.ACTIVE)
    }

    override fun close(handle: String): Completable {
        // The handle check runs when close is called, but the entry is removed only when the
        // returned Completable is subscribed. CompletedCompletable is an import alias of
        // Completable.
        return if (!streams.containsKey(handle)) Completable.error(MsdkException("No handle $handle"))
        else CompletedCompletable.fromAction { closeStream(handle) }
    }

    override fun observe(handle: String): Observable<StreamData> {
        // Returns the same single empty StreamData whether the stream is ACTIVE or INACTIVE.
        return if (!streams.containsKey(handle)) Observable.error(MsdkException("No handle $handle"))
        else Observable.just(StreamData(ByteArray(0), false, 1, 1, 0))
    }

    override fun observeAsPcm(handle: String): Observable<ByteArray> {
        return if (!streams.containsKey(handle)) Observable.error(MsdkException("No handle $handle"))
        else Observable.just(ByteArray(0))
    }

    override fun getState(handle: String): Single<DataStreamState> {
        return if (!streams.containsKey(handle)) Single.error(MsdkException("No handle $handle"))
        else Single.just(streams[handle]!!)
    }

    override fun getChannelsList(): Single<List<ConnectionService>> {
        // Always offers exactly one Spp channel with a fixed UUID.
        return Single.just(listOf(ConnectionService.Spp(UUID.fromString("11111111-1111-1111-1111-111111111111"))))
    }

    override fun start(handle: String): Completable {
        // The checks use the state at call time, while the change happens on subscribe. Two start
        // calls made before either is subscribed therefore both pass the ACTIVE check.
        return when {
            !streams.containsKey(handle) -> Completable.error(MsdkException("No handle $handle"))
            streams[handle] == DataStreamState.ACTIVE -> Completable.error(MsdkException("Handle is streaming $handle"))
            else -> CompletedCompletable.fromAction { startStream(handle) }
        }
    }

    override fun stop(handle: String): Completable {
        // Mirrors start: an unknown handle is an error, an INACTIVE handle is an error, and
        // otherwise the handle becomes INACTIVE on subscribe.
        return when {
            !streams.containsKey(handle) -> Completable.error(MsdkException("No handle $handle"))
            streams[handle] == DataStreamState.INACTIVE -> Completable.error(MsdkException("Handle is stopped already $handle"))
            else -> CompletedCompletable.fromAction { stopStream(handle) }
        }
    }

    override val defaultSource: String get() {
        return "audio_tx"
    }

    /**
     * Sets the state without any checks, and adds a new entry if the handle is unknown; start
     * calls it only after its own checks.
     */
    fun startStream(handle: String) {
        streams[handle] = DataStreamState.ACTIVE
    }

    fun stopStream(handle: String) {
        streams[handle] = DataStreamState.INACTIVE
    }

    /**
     * Removing a handle that is absent does nothing.
     */
    fun closeStream(handle: String) {
        streams.remove(handle)
    }
}
