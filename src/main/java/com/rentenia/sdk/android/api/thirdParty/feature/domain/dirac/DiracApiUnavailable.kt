package com.rentenia.sdk.android.api.thirdParty.feature.domain.dirac

import app.dispatch.SheetViewModel
import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.external.DiracApi
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import vu.Completable
import vu.Single

/**
 * Has no injected dependencies, so it can be bound wherever DiracApi is needed without further
 * setup.
 */
class DiracApiUnavailable @Inject constructor() : DiracApi {
    override fun getState(): Single<State> = a_2.c()

    override fun setState(status: State): Completable = SheetViewModel.createUnavailableCompletable()
}
