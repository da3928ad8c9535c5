/*
 * Adapts the public AutoEqApi onto IAutoEqDataProvider. The automatic EQ state is converted
 * between the API State and the domain State with one mapper: reverseMap for results read from the
 * provider, map for arguments sent to it.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain

import com.rentenia.sdk.android.api.equalizer.domain.entity.State as IState
import com.rentenia.sdk.android.api.equalizer.domain.repository.IAutoEqDataProvider
import com.rentenia.sdk.android.api.equalizer.feature.api.AutoEqApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

internal class AutoEqDataSource(
    private val autoEqDataProvider: IAutoEqDataProvider,
    private val stateMapper: Mapper<State, IState>
): AutoEqApi {

    /**
     * The conversion runs only when the provider's Single succeeds. A provider error passes
     * through without reaching the mapper.
     */
    override fun getAutomaticEQState(): C_2<State> = autoEqDataProvider.getAutomaticEQState()
        .map { stateMapper.reverseMap(it) }

    /**
     * The state is converted when this method is called, before the returned Completable is
     * subscribed.
     */
    override fun setAutomaticEQState(state: State): b_2 = autoEqDataProvider.setAutomaticEQState(stateMapper.map(state))

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        @JvmStatic
        fun mapAutomaticEqState(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
