/*
 * Adapts ITransparencyPresetDataProvider to TransparencyPresetApi by converting State between the
 * API and domain models: setters map the incoming API State to domain before delegating, and
 * getters map each domain State the provider emits back to API form.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparencyPreset

import com.rentenia.sdk.android.api.audio.domain.entity.State as DomainState
import com.rentenia.sdk.android.api.model.common.State as ApiState
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyPresetDataProvider
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyPresetApi
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class TransparencyPresetDataSource(
    private val transparencyDataProvider: ITransparencyPresetDataProvider,
    private val stateMapper: Mapper<DomainState, ApiState>,
    private val domainStateMapper: Mapper<ApiState, DomainState>
) : TransparencyPresetApi {
    /**
     * The API State is converted right away, when this method is called, not on subscription.
     */
    override fun setATOnMusic(state: ApiState): Completable =
        transparencyDataProvider.setATOnMusic(domainStateMapper.map(state))

    /**
     * stateMapper runs inside the Rx chain, once per emitted value, so it applies only after
     * subscription.
     */
    override fun getATOnMusic(): Single<ApiState> =
        transparencyDataProvider.ATOnMusic
            .map(stateMapper::map)

    override fun setATOnCall(state: ApiState): Completable =
        transparencyDataProvider.setATOnCall(domainStateMapper.map(state))

    override fun getATOnCall(): Single<ApiState> =
        transparencyDataProvider.ATOnCall
            .map(stateMapper::map)
}
