/*
 * Exposes the two state mappers as Mapper interfaces. DomainStateMapper converts the public model
 * State to the domain State, and StateMapper converts back.
 */
package com.rentenia.sdk.android.api.sidetone.feature.di

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.sidetone.feature.mapper.DomainStateMapper
import com.rentenia.sdk.android.api.sidetone.feature.mapper.StateMapper
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Binds
import dagger.Module

import com.rentenia.sdk.android.api.sidetone.domain.entity.State as DomainState

@Module
internal abstract class MapperModule {

    @ApiScope
    @Binds
    abstract fun bindDomainStateMapper(mapper: DomainStateMapper)
            : Mapper<State, DomainState>

    @ApiScope
    @Binds
    abstract fun bindStateMapper(mapper: StateMapper)
            : Mapper<DomainState, State>
}
