package com.rentenia.sdk.android.api.audio.feature.domain.transparencyPreset

import ai.onnxruntime.a_2
import app.dispatch.LogBuilder
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyPresetApi
import com.rentenia.sdk.android.api.model.common.State
import vu.Completable
import vu.Single
import javax.inject.Inject

/**
 * Default transparency preset implementation returns unavailable feature responses
 * */
class TransparencyPresetApiUnavailable @Inject constructor() : TransparencyPresetApi {
    /**
     * The state argument is ignored. Both setters return LogBuilder.failure and both getters
     * return a_2.c, called with the same arguments.
     */
    override fun setATOnMusic(state: State): Completable = LogBuilder.failure(null, null, 3, null)

    override fun getATOnMusic(): Single<State> = a_2.c(null, null, 3, null)

    override fun setATOnCall(state: State): Completable = LogBuilder.failure(null, null, 3, null)

    override fun getATOnCall(): Single<State> = a_2.c(null, null, 3, null)
}
