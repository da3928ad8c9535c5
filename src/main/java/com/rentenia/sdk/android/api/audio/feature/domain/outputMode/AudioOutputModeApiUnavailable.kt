/*
 * Fallback for the output-mode API when the service is unavailable. Both reading and writing fail
 * with MsdkServiceUnavailableException, and setOutputMode ignores its argument, so no mode is
 * stored.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.outputMode

import com.rentenia.sdk.android.api.audio.feature.api.AudioOutputModeApi
import com.rentenia.sdk.android.api.model.audio.AudioOutputMode
import javax.inject.Inject
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException as UnavailableException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class AudioOutputModeApiUnavailable @Inject constructor() : AudioOutputModeApi {

  override fun getOutputMode(): Single<AudioOutputMode> = Single.error(UnavailableException())

  override fun setOutputMode(mode: AudioOutputMode): Completable =
      Completable.error(UnavailableException())
}
