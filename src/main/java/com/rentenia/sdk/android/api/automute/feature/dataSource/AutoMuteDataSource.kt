/*
 * Adapts the domain AutoMuteDataProvider to the AutoMuteApi model types. Getters read from the
 * provider and map domain values to API values, while setters map API values to domain values and
 * forward them. muteInterval and observeState pass through untouched, since both sides use Int and
 * String. The four injected mappers come in pairs, one for each direction, for MuteState and for
 * State.
 */
package com.rentenia.sdk.android.api.automute.feature.dataSource

import com.rentenia.sdk.android.api.automute.domain.dataProvider.AutoMuteDataProvider
import com.rentenia.sdk.android.api.external.AutoMuteApi
import com.rentenia.sdk.android.api.model.autoMute.MuteState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

internal class AutoMuteDataSource @Inject internal constructor(
    private val autoMuteDataProvider: AutoMuteDataProvider,
    private val domainMuteStateMapper: Mapper<MuteState, com.rentenia.sdk.android.api.automute.domain.entity.MuteState>,
    private val coreMuteStateMapper: Mapper<com.rentenia.sdk.android.api.automute.domain.entity.MuteState, MuteState>,
    private val domainFeatureStateMapper: Mapper<State, com.rentenia.sdk.android.api.automute.domain.entity.State>,
    private val coreStateMapper: Mapper<com.rentenia.sdk.android.api.automute.domain.entity.State, State>
) : AutoMuteApi {

    override val muteInterval: C_2<Int>
        get() = autoMuteDataProvider.muteInterval

    /**
     * Mapping runs inside Single.map for each emitted value, so a mapper that throws reaches the
     * subscriber as an onError.
     */
    override val muteState: C_2<com.rentenia.sdk.android.api.model.autoMute.MuteState>
        get() = autoMuteDataProvider.muteState.map(coreMuteStateMapper::map)

    override val soundIconState: C_2<com.rentenia.sdk.android.api.model.common.State>
        get() = autoMuteDataProvider.soundIconState.map(coreStateMapper::map)

    override val state: C_2<com.rentenia.sdk.android.api.model.common.State>
        get() = autoMuteDataProvider.state.map(coreStateMapper::map)

    override fun observeState(): p_2<String> = autoMuteDataProvider.observeState()

    override fun setMuteInterval(interval: Int): b_2 =
        autoMuteDataProvider.setMuteInterval(interval)

    /**
     * The mapper runs when setMuteState is called, not on subscription. If it throws, the
     * exception escapes this call instead of arriving as a Completable error.
     */
    override fun setMuteState(state: com.rentenia.sdk.android.api.model.autoMute.MuteState): b_2 =
        autoMuteDataProvider.setMuteState(domainMuteStateMapper.map(state))

    override fun setSoundIconState(state: com.rentenia.sdk.android.api.model.common.State): b_2 =
        autoMuteDataProvider.setSoundIconState(domainFeatureStateMapper.map(state))

    override fun setState(state: com.rentenia.sdk.android.api.model.common.State): b_2 =
        autoMuteDataProvider.setState(domainFeatureStateMapper.map(state))
}
