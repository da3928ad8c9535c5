/*
 * Exposes four enum mappers as generic Mapper bindings, covering both directions between the
 * domain State and MuteState enums and their same-named model enums. The two State types, and
 * likewise the two MuteState types, share a simple name, so the model side is written fully
 * qualified.
 */
package com.rentenia.sdk.android.api.automute.feature.di

import com.rentenia.sdk.android.api.automute.feature.mapper.DomainMuteStateMapper
import com.rentenia.sdk.android.api.automute.feature.mapper.DomainStateMapper
import com.rentenia.sdk.android.api.automute.feature.mapper.MuteStateMapper
import com.rentenia.sdk.android.api.automute.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.automute.domain.entity.MuteState
import com.rentenia.sdk.android.api.automute.domain.entity.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
abstract class MapperModule {
    /**
     * Dagger keys each binding by its full generic Mapper type, so each source/target pair can be
     * bound only once.
     */
    @Binds
    @ApiScope
    abstract fun bindDomainToCoreStateMapper(mapper: StateMapper):
            Mapper<State, com.rentenia.sdk.android.api.model.common.State>

    @Binds
    @ApiScope
    abstract fun bindDomainToCoreMuteStateMapper(mapper: MuteStateMapper):
            Mapper<MuteState, com.rentenia.sdk.android.api.model.autoMute.MuteState>

    /**
     * Model to domain direction, the reverse of the two bindings above.
     */
    @Binds
    @ApiScope
    abstract fun bindCoreToDomainStateMapper(mapper: DomainStateMapper):
            Mapper<com.rentenia.sdk.android.api.model.common.State, State>

    @Binds
    @ApiScope
    abstract fun bindCoreToDomainMuteStateMapper(mapper: DomainMuteStateMapper):
            Mapper<com.rentenia.sdk.android.api.model.autoMute.MuteState, MuteState>
}
