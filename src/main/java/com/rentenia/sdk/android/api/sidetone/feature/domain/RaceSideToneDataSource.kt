/*
 * Provides side tone gain and state over the RACE providers. Reads come only from the local
 * provider: the raw gain double is wrapped into a Gain, and the domain state is converted by
 * stateMapper. Writes convert the API state with domainStateMapper and send it first to the local
 * provider and then to the partner provider. The step count is a constant and is not queried from
 * any device.
 */
package com.rentenia.sdk.android.api.sidetone.feature.domain

import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideToneDataProvider
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideTonePartnerDataProvider
import com.rentenia.sdk.android.api.sidetone.feature.SideToneDataSource
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class RaceSideToneDataSource @Inject constructor(
        @RACE
        private val sideToneDataProvider: SideToneDataProvider,
        @RACE
        private val sideTonePartnerDataProvider: SideTonePartnerDataProvider,
        private val domainStateMapper: Mapper<State, com.rentenia.sdk.android.api.sidetone.domain.entity.State>,
        private val stateMapper: Mapper<com.rentenia.sdk.android.api.sidetone.domain.entity.State, State>) : SideToneDataSource {

    /**
     * Each access builds a new Single, so every subscription queries the provider again. The
     * double is stored as is, with no step-based scaling.
     */
    override val gain: Single<Gain>
        get() = sideToneDataProvider.getSideToneGain().map { normalizedGainValue: Double -> Gain().apply { value = normalizedGainValue } }

    override val state: Single<State>
        get() = sideToneDataProvider.getSideToneState().map { domainState -> stateMapper.map(domainState) }

    /**
     * A fixed 100 steps. Callers get this value even though nothing is read from the device.
     */
    override val stepsCount: Single<Int>
        get() = Single.just(100)

    // The value is applied locally first, then forwarded to the partner device.
    override fun setGain(gain: Gain): Completable =
            sideToneDataProvider.setSideToneGain(gain.value)
                    .andThen(Completable.defer { sideTonePartnerDataProvider.setPartnerSideToneGain(gain.value) })

    /**
     * Defer builds the partner call only after the local write completes, so an error on the local
     * side skips the partner entirely. The state is mapped once for each device.
     */
    override fun setState(state: State): Completable =
            sideToneDataProvider.setSideToneState(domainStateMapper.map(state))
            .andThen(Completable.defer { sideTonePartnerDataProvider.setPartnerSideToneState(domainStateMapper.map(state)) })
}
