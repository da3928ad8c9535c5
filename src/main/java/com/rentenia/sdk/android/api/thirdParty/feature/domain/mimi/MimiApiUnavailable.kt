package com.rentenia.sdk.android.api.thirdParty.feature.domain.mimi

import app.dispatch.SheetViewModel
import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.external.MimiApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.mimi.MimiPreset
import javax.inject.Inject
import vu.Completable
import vu.Single

/**
 * Every MimiApi method is answered by shared helpers instead of use cases, and nothing is stored.
 */
class MimiApiUnavailable @Inject constructor(

) : MimiApi {
    /**
     * All Completable methods use one helper and all Single getters another, whatever the element
     * type.
     */
    override fun deleteProfile(): Completable = SheetViewModel.createUnavailableCompletable()

    override fun getIntensity(): Single<Int> = a_2.c()

    override fun getState(): Single<State> = a_2.c()

    override fun getUserID(): Single<String> = a_2.c()

    override fun getVersion(): Single<String> = a_2.c()

    override fun setIntensity(intensity: Int): Completable = SheetViewModel.createUnavailableCompletable()

    override fun setPreset(preset: MimiPreset): Completable = SheetViewModel.createUnavailableCompletable()

    override fun setState(state: State): Completable = SheetViewModel.createUnavailableCompletable()

    override fun setUserID(id: String): Completable = SheetViewModel.createUnavailableCompletable()
}
