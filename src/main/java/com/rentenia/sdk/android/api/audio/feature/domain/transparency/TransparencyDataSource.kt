package com.rentenia.sdk.android.api.audio.feature.domain.transparency

import io.reactivex.rxjava3.core.Completable
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyDataProvider
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import com.rentenia.sdk.android.api.audio.domain.entity.State as DomainState

/**
 * Callers use the public State, and the provider uses the domain State. The two mappers convert
 * between them in each direction.
 */
internal class TransparencyDataSource(
    private val dataProvider: ITransparencyDataProvider,
    private val domainStateMapper: Mapper<State, DomainState>,
    private val coreStateMapper: Mapper<DomainState, State>
) : TransparencyApi {

    override fun getTransparencyState(): C_2<State> {
        // Maps the emitted domain state to the core state
        return dataProvider.getTransparencyState().map({
            coreStateMapper.map(it)
        })
    }

    override fun setTransparencyState(state: State, preset: Int?): b_2 {
        // Only OFF reads the current state first. If the device is already off, nothing is sent
        // and the preset argument is dropped.
        return if (state == State.OFF) {
            // If the new state is OFF then check if state is already in this state.
            // If yes then don't send the API request.
            dataProvider.getTransparencyState().flatMapCompletable {
                if (it == DomainState.OFF) {
                    Completable.complete()
                } else {
                    dataProvider.setTransparencyState(domainStateMapper.map(state), preset)
                }
            }
        } else {
            // If the new state is ON, request should be sent in any case,
            // so there is no need to check the state
            dataProvider.setTransparencyState(domainStateMapper.map(state), preset)
        }
    }

    /**
     * The filter list is passed through unmapped, and MsdkServiceUnavailableException is declared
     * for callers.
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun getSupportedTransparencyFilters(): C_2<List<Int>> {
        return dataProvider.getSupportedTransparencyFilters()
    }
}
