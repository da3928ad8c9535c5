/*
 * Implements DiracApi without any service: both methods return Rx sources that fail on
 * subscription with MsdkServiceUnavailableException, so callers get it through their error path
 * instead of a throw.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.domain.dirac

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.external.DiracApi
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class DiracApiUnavailable @Inject constructor() : DiracApi {
    override fun getState(): Single<State> = Single.error(MsdkServiceUnavailableException())

    override fun setState(status: State): Completable = Completable.error(MsdkServiceUnavailableException())
}
