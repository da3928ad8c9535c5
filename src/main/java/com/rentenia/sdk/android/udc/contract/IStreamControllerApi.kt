package com.rentenia.sdk.android.udc.contract

import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import reactive.Completable
import reactive.Observable
import reactive.Single

interface IStreamControllerApi {

    fun listChannels() : Single<*>

    fun listAlgo() : Single<*>

    fun subscribe(sid: Int) : Observable<*>

    fun getState(sid: Int) : Single<*>

    /**
     * The framing flags default to false, so a plain start uses neither PPP nor RTP framing.
     */
    fun start(sid: Int,
              source: String,
              channel: ConnectionService, usePppFraming: Boolean = false, useRtpFraming: Boolean = false) : Completable

    fun stop(sid: Int) : Completable
}
