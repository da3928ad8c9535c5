/*
 * Binds each concrete mapper class to the generic Mapper type that DataSourceModule injects, one
 * binding for each direction of State, LatencyMode and MimiPreset. As @Binds methods in an
 * abstract module, they make Dagger alias the requested Mapper type to the concrete class with no
 * factory body. Each concrete mapper must itself be constructible from the graph.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.api.model.mimi.MimiPreset
import com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode as DomainLatencyMode
import com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset as DomainMimiPreset
import com.rentenia.sdk.android.api.thirdParty.entity.State as DomainState
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.DomainLatencyModeMapper
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.DomainMimiPresetMapper
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.DomainStateMapper
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.LatencyModeMapper
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.MimiPresetMapper
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.StateMapper
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Binds
import dagger.Module

@Module
internal abstract class MapperModule {

    @ApiScope
    @Binds
    abstract fun bindDomainStateMapper(mapper: DomainStateMapper): Mapper<State, DomainState>

    @ApiScope
    @Binds
    abstract fun bindStateMapper(mapper: StateMapper): Mapper<DomainState, State>

    @ApiScope
    @Binds
    abstract fun bindLatencyModeMapper(mapper: LatencyModeMapper): Mapper<DomainLatencyMode, LatencyMode>

    @ApiScope
    @Binds
    abstract fun bindDomainLatencyModeMapper(mapper: DomainLatencyModeMapper): Mapper<LatencyMode, DomainLatencyMode>

    @ApiScope
    @Binds
    abstract fun bindMimiPresetMapper(mapper: MimiPresetMapper): Mapper<DomainMimiPreset, MimiPreset>

    @ApiScope
    @Binds
    abstract fun bindDomainMimiPresetMapper(mapper: DomainMimiPresetMapper): Mapper<MimiPreset, DomainMimiPreset>

}
