/*
 * Answers every DataChainApi call with a failed Single, Observable or Completable carrying
 * MsdkServiceUnavailableException, so callers get the error through onError when they subscribe,
 * not as a thrown exception. defaultSource is the only member that returns a normal value.
 */
package com.rentenia.sdk.android.udc.impl

import com.rentenia.sdk.android.api.annotations.ExperimentalApi
import com.rentenia.sdk.android.api.external.DataChainApi
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.udc.DataStreamState
import com.rentenia.sdk.android.api.model.udc.StreamData
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

internal class DataChainApiUnavailable @Inject constructor() : DataChainApi {
    /**
     * One exception instance is built per object and shared by every returned stream, so its stack
     * trace shows where this class was constructed, not the call that failed.
     */
    private val unavailableException = MsdkServiceUnavailableException("api unavailable")

    /**
     * No handle is ever produced, so every handle-taking call below fails regardless of its
     * argument.
     */
    override fun open(channel: ConnectionService, source: String, voiceBack: Boolean): Single<String> {
        return Single.error(unavailableException)
    }

    override fun close(handle: String): Completable {
        return Completable.error(unavailableException)
    }

    override fun observe(handle: String): Observable<StreamData> {
        return Observable.error(unavailableException)
    }

    override fun observeAsPcm(handle: String): Observable<ByteArray> {
        return Observable.error(unavailableException)
    }

    override fun getState(handle: String): Single<DataStreamState> {
        return Single.error(unavailableException)
    }

    @ExperimentalApi
    override fun observeStreamState(): Observable<DataStreamState> {
        return Observable.error(unavailableException)
    }

    override fun getChannelsList(): Single<List<ConnectionService>> {
        return Single.error(unavailableException)
    }

    override fun start(handle: String): Completable {
        return Completable.error(unavailableException)
    }

    override fun stop(handle: String): Completable {
        return Completable.error(unavailableException)
    }

    override val defaultSource: String get() {
        // A fixed placeholder source name; open rejects every source anyway.
        return "none"
    }
}
