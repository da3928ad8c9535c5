/*
 * Setters return the Completable from LogBuilder.failure, and getters return a Single that fails
 * with MsdkServiceUnavailableException.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparencyPreset

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import app.dispatch.LogBuilder
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyPresetApi
import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Default transparency preset implementation returns unavailable feature responses
 * */
class TransparencyPresetApiUnavailable @Inject constructor() : TransparencyPresetApi {
    override fun setATOnMusic(state: State): Completable = LogBuilder.failure(null, null, 3, null)

    /**
     * Single.error hands the exception to the subscriber's error path, so nothing is thrown from
     * this call itself, and each call creates a new exception.
     */
    override fun getATOnMusic(): Single<State> = io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())

    override fun setATOnCall(state: State): Completable = LogBuilder.failure(null, null, 3, null)

    override fun getATOnCall(): Single<State> = io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())
}
