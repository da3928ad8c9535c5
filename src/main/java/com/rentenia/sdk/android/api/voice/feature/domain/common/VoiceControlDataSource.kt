/*
 * Implements voice control by delegating to an IVoiceDataProvider and converting between the
 * public model types and the domain entity types through three mappers. Reads map entities back to
 * models. The only write that takes an argument maps its model value to an entity first. The four
 * commands pass the provider's Completable through unchanged.
 */
package com.rentenia.sdk.android.api.voice.feature.domain.common

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.voice.VoiceMode
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceStreamState
import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceDataProvider
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceControlDataSource
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

open class VoiceControlDataSource(
    private val dataProvider: IVoiceDataProvider,
    private val voiceModeMapper: Mapper<VoiceMode, com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode>,
    private val stateMapper: Mapper<State, com.rentenia.sdk.android.api.voice.domain.entity.State>,
    private val voiceStreamStateMapper: Mapper<VoiceStreamState, com.rentenia.sdk.android.api.model.voice.VoiceStreamState>
) : IVoiceControlDataSource {

    /**
     * A mapper's forward direction turns its first type into its second, as setVoiceMode shows.
     * The entity State from the provider therefore needs reverseMap to reach the model State.
     */
    override fun getVoiceState(): Single<State> =
        dataProvider
            .getVoiceState()
            .map(stateMapper::reverseMap)

    override fun getVoiceMode(): Single<VoiceMode> =
        dataProvider
            .getVoiceMode()
            .map(voiceModeMapper::reverseMap)

    /**
     * Here the mapper's type parameters are the other way round, with the entity first, so forward
     * map yields the model VoiceStreamState.
     */
    override fun observeVoiceState(): Observable<com.rentenia.sdk.android.api.model.voice.VoiceStreamState> {
        return dataProvider
            .observeVoiceState()
            .map(voiceStreamStateMapper::map)
    }

    override fun setVoiceMode(mode: VoiceMode): Completable {
        return dataProvider.setVoiceMode(voiceModeMapper.map(mode))
    }

    override fun enableVoice(): Completable {
        return dataProvider.enableVoice()
    }

    override fun disableVoice(): Completable {
        return dataProvider.disableVoice()
    }

    override fun startStream(): Completable {
        return dataProvider.startStream()
    }

    override fun stopStream(): Completable {
        return dataProvider.stopStream()
    }
}
