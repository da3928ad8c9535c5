/*
 * Keeps an in-memory output mode for mock use, starting at NORMAL. Writes replace the mode, and
 * reads return the current value.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.outputMode

import com.rentenia.sdk.android.api.audio.feature.api.AudioOutputModeApi
import com.rentenia.sdk.android.api.model.audio.AudioOutputMode
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class AudioOutputModeMockImpl @Inject constructor() : AudioOutputModeApi {

  private var mode: AudioOutputMode = AudioOutputMode.NORMAL

  /**
   * Single.just captures the mode when getOutputMode is called, so a Single obtained before a
   * later write still emits the old mode.
   */
  override fun getOutputMode(): Single<AudioOutputMode> = Single.just(mode)

  override fun setOutputMode(mode: AudioOutputMode): Completable =
      Completable.create {
        this.mode = mode
        it.onComplete()
      }
}
