/*
 * Bridges SingleSideModeApiGroup to SingleSideModeDataProvider with one State mapper used in both
 * directions: map converts values going in, and reverseMap converts values coming out.
 */
package com.rentenia.sdk.android.api.ui.feature.datasource.common

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.ui.domain.repository.SingleSideModeDataProvider
import com.rentenia.sdk.android.api.ui.feature.api.SingleSideModeApiGroup
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import javax.inject.Inject

class SingleSideModeDataSource @Inject constructor(private val dataProvider: SingleSideModeDataProvider,
                                                   private val stateMapper: Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>) : SingleSideModeApiGroup {

    /**
     * reverseMap runs inside the Single, so a failed conversion reaches the subscriber as an
     * error.
     */
    override fun getSingleSideModeState(): C_2<State> =
            dataProvider.getState().map(stateMapper::reverseMap)

    /**
     * map runs at call time, before the Completable is subscribed, so a failed conversion throws
     * to the caller.
     */
    override fun setSingleSideModeState(state: State): b_2 =
            dataProvider.setState(stateMapper.map(state))

}
