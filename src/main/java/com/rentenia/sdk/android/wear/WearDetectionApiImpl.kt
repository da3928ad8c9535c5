/*
 * Exposes wear-detection reads and writes to SDK callers by passing each call to the injected
 * IWearDetectionDataProvider. It wraps the returned Single or Completable with singleLogged or
 * completableLogged, giving the scheduler provider and a label equal to the method name. Getters
 * read a provider property at call time, so each call gets whatever stream the provider builds at
 * that moment.
 */
package com.rentenia.sdk.android.wear

import app.rx.completableLogged
import app.rx.singleLogged
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.WearDetectionApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.wear.domain.IWearDetectionDataProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class WearDetectionApiImpl(
    private val wearDetectionDataProvider: IWearDetectionDataProvider,
    private val schedulers: SchedulerProvider
) : WearDetectionApi {

    override fun getWearAutoPlayState(): Single<State> =
        wearDetectionDataProvider.wearAutoPlayState
            .singleLogged(schedulers, "getWearAutoPlayState")

    override fun getWearDetectionState(): Single<State> =
        wearDetectionDataProvider.wearDetectionState
            .singleLogged(schedulers, "getWearDetectionState")

    override fun getWearState(): Single<State> =
        wearDetectionDataProvider.wearState
            .singleLogged(schedulers, "getWearState")

    /**
     * The state is passed on unchanged; any conversion to a device value happens in the provider.
     */
    override fun setWearAutoPlayState(state: State): Completable =
        wearDetectionDataProvider
            .setWearAutoPlayState(state)
            .completableLogged(schedulers, "setWearAutoPlayState")

    override fun setWearDetectionState(state: State): Completable =
        wearDetectionDataProvider
            .setWearDetectionState(state)
            .completableLogged(schedulers, "setWearDetectionState")
}
