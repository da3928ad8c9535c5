/*
 * Connects BassApi to the BassDataProvider bound under the RPC qualifier, whose messages are
 * protobuf GeneratedMessageLite values. State reads map the domain entity State to the API State,
 * writes map it the other way, and level and percent travel as plain Ints with no conversion.
 * observeBass maps every emitted domain BassState to the API model.
 */
package com.rentenia.sdk.android.api.bass.feature.domain

import com.rentenia.sdk.android.api.bass.domain.entity.BassState
import com.rentenia.sdk.android.api.bass.domain.repository.BassDataProvider
import com.rentenia.sdk.android.api.external.BassApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.google.protobuf.GeneratedMessageLite
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2
import javax.inject.Inject

class BassRpcDataSource @Inject constructor(
    @RPC private val dataProvider: BassDataProvider<GeneratedMessageLite<*, *>>,
    private val domainStateMapper: Mapper<State, com.rentenia.sdk.android.api.bass.domain.entity.State>,
    private val stateMapper: Mapper<com.rentenia.sdk.android.api.bass.domain.entity.State, State>,
    private val bassStateMapper: Mapper<BassState, com.rentenia.sdk.android.api.model.bass.BassState>
) : BassApi {

    override val bassState: C_2<State>
        get() = dataProvider.getBassState().map(stateMapper::map)

    override val bassLevel: C_2<Int>
        @Deprecated("Please use getBassPercent() instead")
        get() = dataProvider.getBassLevel()

    override val bassPercent: C_2<Int>
        get() = dataProvider.getBassPercent()

    override fun setBassState(state: State): b_2 {
        // Maps the state eagerly at call time, then hands back the provider's Completable
        // untouched.
        return dataProvider.setBassState(domainStateMapper.map(state))
    }

    @Deprecated("Please use setBassPercent() instead")
    override fun setBassLevel(bassLevel: Int): b_2 {
        return dataProvider.setBassLevel(bassLevel)
    }

    override fun setBassPercent(bassPercent: Int): b_2 {
        return dataProvider.setBassPercent(bassPercent)
    }

    override fun observeBass(): p_2<com.rentenia.sdk.android.api.model.bass.BassState> {
        // Mapping runs once per emission, so the stream keeps the provider's timing and
        // completion.
        return dataProvider.observeBass()
            .map(bassStateMapper::map)
    }
}
