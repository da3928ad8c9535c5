/*
 * Implements MimiApi without any service: every method returns a Completable or Single that fails
 * on subscription with a MsdkServiceUnavailableException created when the method is called, and
 * setter arguments are ignored.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.domain.mimi

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.external.MimiApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.mimi.MimiPreset
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class MimiApiUnavailable @Inject constructor(

) : MimiApi {
    /**
     * Each method builds its own exception, so separate calls never share an instance, while
     * repeated subscriptions to one returned source do.
     */
    override fun deleteProfile(): Completable = Completable.error(MsdkServiceUnavailableException())

    override fun getIntensity(): Single<Int> = Single.error(MsdkServiceUnavailableException())

    override fun getState(): Single<State> = Single.error(MsdkServiceUnavailableException())

    override fun getUserID(): Single<String> = Single.error(MsdkServiceUnavailableException())

    override fun getVersion(): Single<String> = Single.error(MsdkServiceUnavailableException())

    override fun setIntensity(intensity: Int): Completable = Completable.error(MsdkServiceUnavailableException())

    override fun setPreset(preset: MimiPreset): Completable = Completable.error(MsdkServiceUnavailableException())

    override fun setState(state: State): Completable = Completable.error(MsdkServiceUnavailableException())

    override fun setUserID(id: String): Completable = Completable.error(MsdkServiceUnavailableException())
}
