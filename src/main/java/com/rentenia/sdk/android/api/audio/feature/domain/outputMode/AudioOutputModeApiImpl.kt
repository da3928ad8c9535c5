/*
 * Adapts the domain output-mode provider to the public AudioOutputModeApi. Modes are translated in
 * both directions by two injected mappers: domain to public when reading, and public to domain
 * when writing.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.outputMode

import com.rentenia.sdk.android.api.audio.domain.entity.AudioOutputMode as DomainAudioOutputMode
import com.rentenia.sdk.android.api.audio.domain.repository.IAudioOutputModeDataProvider
import com.rentenia.sdk.android.api.audio.feature.api.AudioOutputModeApi
import com.rentenia.sdk.android.api.model.audio.AudioOutputMode
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class AudioOutputModeApiImpl(
    private val dataProvider: IAudioOutputModeDataProvider,
    private val domainToCoreModeMapper: Mapper<DomainAudioOutputMode, AudioOutputMode>,
    private val coreToDomainModeMapper: Mapper<AudioOutputMode, DomainAudioOutputMode>
) : AudioOutputModeApi {

  /**
   * The mapper runs on each value the provider's Single emits, so a provider error reaches the
   * subscriber without being mapped.
   */
  override fun getOutputMode(): Single<AudioOutputMode> = dataProvider
      .getOutputMode()
      .map(domainToCoreModeMapper::map)

  /**
   * The mode is mapped as soon as setOutputMode is called, not on subscription. A mapper exception
   * is therefore thrown to the caller instead of being delivered through the Completable.
   */
  override fun setOutputMode(mode: AudioOutputMode): Completable = dataProvider
      .setOutputMode(coreToDomainModeMapper.map(mode))
}
