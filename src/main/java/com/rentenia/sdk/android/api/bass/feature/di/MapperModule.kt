/*
 * Binds three mappers at API scope: domain State to the common State, the common State back to
 * domain State, and domain BassState to the model BassState. Import aliases keep apart the types
 * that share the names State and BassState.
 */
package com.rentenia.sdk.android.api.bass.feature.di

import com.rentenia.sdk.android.api.bass.domain.entity.BassState as DomainBassState
import com.rentenia.sdk.android.api.bass.domain.entity.State
import com.rentenia.sdk.android.api.bass.feature.mapper.BassStateMapper
import com.rentenia.sdk.android.api.bass.feature.mapper.DomainStateMapper
import com.rentenia.sdk.android.api.bass.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.model.bass.BassState
import com.rentenia.sdk.android.api.model.common.State as CommonState
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
internal abstract class MapperModule {

    @Binds
    @ApiScope
    abstract fun bindStateMapper(stateMapper: StateMapper): Mapper<State, CommonState>

    @Binds
    @ApiScope
    abstract fun bindDomainStateMapper(stateMapper: DomainStateMapper): Mapper<CommonState, State>

    /**
     * Turns the domain BassState, whose fields are nullable, into the model BassState.
     */
    @Binds
    @ApiScope
    abstract fun bindBassStateMapper(stateMapper: BassStateMapper): Mapper<DomainBassState, BassState>
}
