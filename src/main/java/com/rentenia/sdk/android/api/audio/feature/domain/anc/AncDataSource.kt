/*
 * Connects the public ANC API to the domain data provider and maps state values in both directions
 * with the injected mappers.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.anc

import io.reactivex.rxjava3.core.Completable
import com.rentenia.sdk.android.api.audio.domain.repository.IAncDataProvider
import com.rentenia.sdk.android.api.audio.feature.api.AncApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.api.audio.domain.entity.State as DomainState

import javax.inject.Inject

import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

class AncDataSource @Inject constructor(
    private val ancAtDataProvider: IAncDataProvider,
    private val stateMapper: Mapper<DomainState, State>,
    private val domainStateMapper: Mapper<State, DomainState>
) : AncApi {

    override fun getANCState(): C_2<State> {
        // maps the provider's state to the public state
        return ancAtDataProvider.getANCState().map(stateMapper::map)
    }

    /**
     * Any state other than OFF goes straight to the provider, even if it is already set. For OFF,
     * the current state is read first. If it is already OFF, the call completes with no provider
     * call. If it is ON, the provider receives the mapped OFF together with ancPreset.
     */
    override fun setANCState(state: State, ancPreset: Int?): b_2 {
        return if (state != State.OFF) {
            ancAtDataProvider.setANCState(domainStateMapper.map(state), ancPreset)
        } else {
            // switches ANC off only when it is not off already
            getANCState().flatMapCompletable {
                // If the read fails, its error ends the Completable and no set is attempted.
                if (it == State.OFF)
                    Completable.complete()
                else
                    ancAtDataProvider.setANCState(domainStateMapper.map(state), ancPreset)
            }
        }
    }
}
