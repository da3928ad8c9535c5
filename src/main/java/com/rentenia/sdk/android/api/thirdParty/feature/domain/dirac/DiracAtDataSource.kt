/*
 * Adapts the Dirac use cases to DiracApi by converting State at the boundary: reads go from the
 * use case through stateMapper, and writes go through domainStateMapper into the set use case.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.domain.dirac

import com.rentenia.sdk.android.api.external.DiracApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.thirdParty.entity.State as DomainState
import com.rentenia.sdk.android.api.thirdParty.usecase.DiracGetStateUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.DiracSetStateUseCase
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class DiracAtDataSource @Inject constructor(
    private val diracGetStateUseCase: DiracGetStateUseCase<ByteArray>,
    private val diracSetStateUseCase: DiracSetStateUseCase<ByteArray>,
    private val domainStateMapper: Mapper<State, DomainState>,
    private val stateMapper: Mapper<DomainState, State>,
) : DiracApi {
    override fun getState(): Single<State> {
        return diracGetStateUseCase.invoke()
            .map(stateMapper::map)
    }

    override fun setState(status: State): Completable {
        // domainStateMapper runs when setState is called, before any subscription, so a mapper
        // exception is thrown here; ignoreElement then drops the use case's result value and keeps
        // only success or error.
        return diracSetStateUseCase.invoke(domainStateMapper.map(status))
            .ignoreElement()
    }
}
