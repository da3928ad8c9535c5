package com.rentenia.sdk.android.wear

import app.dispatch.LogBuilder
import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.external.WearDetectionApi
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import reactive.Completable
import reactive.Single

/**
 * Both setters ignore the given state and return LogBuilder.createUnavailableCompletable(). No
 * data provider is injected.
 */
internal class WearDetectionApiUnavailable @Inject constructor() : WearDetectionApi {

    override fun getWearState(): Single<State> =
        a_2.c()

    override fun setWearAutoPlayState(state: State): Completable =
        LogBuilder.createUnavailableCompletable()

    override fun setWearDetectionState(state: State): Completable =
        LogBuilder.createUnavailableCompletable()

    override fun getWearDetectionState(): Single<State> =
        a_2.c()

    override fun getWearAutoPlayState(): Single<State> =
        a_2.c()
}
