/*
 * Declares the Rx contract for stream control: listing channel and algo services, watching or
 * querying each stream's state by sid, and starting or stopping streams.
 */
package com.rentenia.sdk.android.udc.contract

import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.udc.DataStreamState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface IStreamControllerApi {

    fun listChannels() : Single<List<ConnectionService>>

    fun listAlgo() : Single<List<ConnectionService>>

    fun subscribe(sid: Int) : Observable<DataStreamState>

    fun getState(sid: Int) : Single<DataStreamState>

    /**
     * The parameters mirror StreamDescriptor's fields, with both framing flags defaulting to
     * false.
     */
    fun start(sid: Int,
              source: String,
              channel: ConnectionService, usePppFraming: Boolean = false, useRtpFraming: Boolean = false) : Completable

    fun stop(sid: Int) : Completable
}
