/*
 * Binds each concrete audio mapper to the generic Mapper type its consumers ask for, one binding
 * per scoped API instance. Mappers come in pairs by direction: domain entity to public model, and
 * public model back to domain entity. State, Filter, FilterState and AudioOutputMode get both
 * directions. HearingChange and Transparency only go from domain to public. The bare names State,
 * Filter and FilterState here are the public model types, and the domain types are written out in
 * full. Dagger keys each binding by its full generic type, so swapping the type arguments gives a
 * separate binding.
 */
package com.rentenia.sdk.android.api.audio.feature.di

import com.rentenia.sdk.android.api.audio.domain.entity.AudioOutputMode
import com.rentenia.sdk.android.api.audio.domain.entity.HearingChange
import com.rentenia.sdk.android.api.audio.domain.entity.Transparency
import com.rentenia.sdk.android.api.audio.feature.mapper.AudioOutputModeMapper
import com.rentenia.sdk.android.api.audio.feature.mapper.DomainAudioOutputModeMapper
import com.rentenia.sdk.android.api.audio.feature.mapper.DomainFilterMapper
import com.rentenia.sdk.android.api.audio.feature.mapper.DomainFilterStateMapper
import com.rentenia.sdk.android.api.audio.feature.mapper.DomainStateMapper
import com.rentenia.sdk.android.api.audio.feature.mapper.FilterMapper
import com.rentenia.sdk.android.api.audio.feature.mapper.FilterStateMapper
import com.rentenia.sdk.android.api.audio.feature.mapper.HearingChangeMapper
import com.rentenia.sdk.android.api.audio.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.audio.feature.mapper.TransparencyMapper
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.audio.FilterState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Binds
import dagger.Module

@Module
internal abstract class MapperModule {

    /**
     * AncDataSource takes this binding as its stateMapper to turn provider states into public
     * State values.
     */
    @ApiScope
    @Binds
    abstract fun bindStateMapper(mapper: StateMapper): Mapper<com.rentenia.sdk.android.api.audio.domain.entity.State, State>

    /**
     * This is the reverse of the binding above, and AncDataSource uses it before each call to
     * setANCState on the provider.
     */
    @ApiScope
    @Binds
    abstract fun bindDomainStateMapper(mapper: DomainStateMapper): Mapper<State, com.rentenia.sdk.android.api.audio.domain.entity.State>

    /**
     * The filter and filter-state bindings follow the same pairing, so a consumer needing both
     * directions asks for both Mapper types.
     */
    @ApiScope
    @Binds
    abstract fun bindFilterMapper(mapper: FilterMapper): Mapper<com.rentenia.sdk.android.api.audio.domain.entity.Filter, Filter>

    @ApiScope
    @Binds
    abstract fun bindDomainFilterMapper(mapper: DomainFilterMapper): Mapper<Filter, com.rentenia.sdk.android.api.audio.domain.entity.Filter>

    @ApiScope
    @Binds
    abstract fun bindFilterStateMapper(mapper: FilterStateMapper): Mapper<com.rentenia.sdk.android.api.audio.domain.entity.FilterState, FilterState>

    @ApiScope
    @Binds
    abstract fun bindDomainFilterStateMapper(mapper: DomainFilterStateMapper): Mapper<FilterState, com.rentenia.sdk.android.api.audio.domain.entity.FilterState>

    /**
     * There is no reverse HearingChange mapper here, so nothing can inject Mapper from the public
     * HearingChange to the domain one.
     */
    @ApiScope
    @Binds
    abstract fun bindHearingChangeMapper(mapper: HearingChangeMapper): Mapper<HearingChange, com.rentenia.sdk.android.api.model.audio.HearingChange>

    /**
     * Transparency also maps only from domain to public.
     */
    @ApiScope
    @Binds
    abstract fun bindTransparencyMapper(mapper: TransparencyMapper): Mapper<Transparency, com.rentenia.sdk.android.api.model.audio.Transparency>

    /**
     * The public AudioOutputMode is written out in full because the import names the domain type.
     */
    @ApiScope
    @Binds
    abstract fun bindAudioOutputModeMapper(mapper: AudioOutputModeMapper): Mapper<AudioOutputMode, com.rentenia.sdk.android.api.model.audio.AudioOutputMode>

    @ApiScope
    @Binds
    abstract fun bindDomainAudioOutputModeMapper(mapper: DomainAudioOutputModeMapper): Mapper<com.rentenia.sdk.android.api.model.audio.AudioOutputMode, AudioOutputMode>

}
