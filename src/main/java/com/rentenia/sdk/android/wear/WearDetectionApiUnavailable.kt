/*
 * Implements WearDetectionApi with no data provider. Every getter returns unavailableSingle() and
 * every setter returns LogBuilder.createUnavailableCompletable().
 */
package com.rentenia.sdk.android.wear

import app.dispatch.LogBuilder
import com.rentenia.sdk.android.utils.unavailableSingle
import com.rentenia.sdk.android.api.external.WearDetectionApi
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class WearDetectionApiUnavailable @Inject constructor() : WearDetectionApi {

    override fun getWearState(): Single<State> =
        unavailableSingle()

    /**
     * The state argument is ignored and no request is sent; the same holds for
     * setWearDetectionState.
     */
    override fun setWearAutoPlayState(state: State): Completable =
        LogBuilder.createUnavailableCompletable()

    override fun setWearDetectionState(state: State): Completable =
        LogBuilder.createUnavailableCompletable()

    override fun getWearDetectionState(): Single<State> =
        unavailableSingle()

    override fun getWearAutoPlayState(): Single<State> =
        unavailableSingle()
}
