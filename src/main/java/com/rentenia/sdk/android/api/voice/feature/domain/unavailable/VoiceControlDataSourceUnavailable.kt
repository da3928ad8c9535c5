/*
 * Fallback voice-control source in which each method returns a reactive source that fails with
 * MsdkServiceUnavailableException when subscribed, so callers take their error path instead of
 * getting a value. The exception is built when the method is called, so each call yields a new
 * instance, and nothing is emitted before the error. setVoiceMode ignores its mode argument.
 */
package com.rentenia.sdk.android.api.voice.feature.domain.unavailable

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.voice.VoiceMode
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceControlDataSource
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

class VoiceControlDataSourceUnavailable @Inject constructor() : IVoiceControlDataSource {
    override fun enableVoice(): b_2 = b_2.error(MsdkServiceUnavailableException())

    override fun getVoiceMode(): C_2<VoiceMode> = C_2.error(MsdkServiceUnavailableException())

    override fun setVoiceMode(mode: VoiceMode): b_2 = b_2.error(MsdkServiceUnavailableException())

    override fun startStream(): b_2 = b_2.error(MsdkServiceUnavailableException())

    override fun getVoiceState(): C_2<State> = C_2.error(MsdkServiceUnavailableException())

    override fun disableVoice(): b_2 = b_2.error(MsdkServiceUnavailableException())

    override fun stopStream(): b_2 = b_2.error(MsdkServiceUnavailableException())

    override fun observeVoiceState(): p_2<VoiceStreamState> =
        p_2.error(MsdkServiceUnavailableException())
}
