/*
 * Dagger module that exposes the voice mapper classes under their generic Mapper interfaces, each
 * cached per ApiScope. There are no qualifiers, so only the type arguments tell the bindings
 * apart. Adding a second Mapper with the same two type arguments would make Dagger report a
 * duplicate binding.
 */
package com.rentenia.sdk.android.api.voice.feature.di

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.voice.VoiceMode
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import com.rentenia.sdk.android.api.voice.data.Transport
import com.rentenia.sdk.android.api.voice.data.mapper.TransportMapper
import com.rentenia.sdk.android.api.voice.domain.entity.State as IState
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode as IVoiceMode
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceStreamState as IVoiceStreamState
import com.rentenia.sdk.android.api.voice.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.voice.feature.mapper.VoiceModeMapper
import com.rentenia.sdk.android.api.voice.feature.mapper.VoiceStreamStateMapper
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
abstract class MapperModule {
    @Binds
    @ApiScope
    abstract fun bindVoiceModeMapper(mapper: VoiceModeMapper): Mapper<VoiceMode, IVoiceMode>

    @Binds
    @ApiScope
    abstract fun bindFeatureStateMapper(mapper: StateMapper): Mapper<State, IState>

    /**
     * TransportMapper accepts a nullable String, so a missing transport name is still a valid
     * input here.
     */
    @Binds
    @ApiScope
    abstract fun bindTransportMapper(mapper: TransportMapper): Mapper<String?, Transport>

    /**
     * Runs domain to model, the reverse of the voice mode and state mappers.
     */
    @Binds
    @ApiScope
    abstract fun bindVoiceStreamStateMapper(mapper: VoiceStreamStateMapper): Mapper<IVoiceStreamState, VoiceStreamState>
}
