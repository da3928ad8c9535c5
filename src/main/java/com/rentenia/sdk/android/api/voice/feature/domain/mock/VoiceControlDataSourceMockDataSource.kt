/*
 * Stands in for the voice-control source with in-memory state. enableVoice, disableVoice and
 * setVoiceMode complete at once and write voiceState or voiceMode only when subscribed.
 * getVoiceState and getVoiceMode read their field when called, so a getter called before a
 * setter's Completable is subscribed returns the older value. Stream start and stop do nothing,
 * and observeVoiceState emits HWVAD once.
 */
package com.rentenia.sdk.android.api.voice.feature.domain.mock

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.voice.VoiceMode
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceControlDataSource
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

class VoiceControlDataSourceMockDataSource @Inject constructor() : IVoiceControlDataSource {

    /**
     * These stay OFF and VAD until a setter's Completable completes.
     */
    private var voiceState = State.OFF
    private var voiceMode = VoiceMode.VAD

    override fun getVoiceState(): C_2<State> = C_2.just(voiceState)

    override fun setVoiceMode(mode: VoiceMode): b_2 =
        b_2.complete().doOnComplete { voiceMode = mode }

    override fun enableVoice(): b_2 =
        b_2.complete().doOnComplete { voiceState = State.ON }

    override fun disableVoice(): b_2 =
        b_2.complete().doOnComplete { voiceState = State.OFF }

    override fun getVoiceMode(): C_2<VoiceMode> = C_2.just(voiceMode)

    override fun observeVoiceState(): p_2<VoiceStreamState> =
        p_2.just(VoiceStreamState.HWVAD)

    override fun startStream(): b_2 = b_2.complete()

    override fun stopStream(): b_2 = b_2.complete()

    /** The doOnComplete steps of [disableVoice] and [enableVoice], as static calls (see VoiceControlDataSourceMockTask). */
    companion object {
        // This writes the field immediately, with no Completable and no subscription needed.
        @JvmStatic
        fun turnVoiceOffAction(source: VoiceControlDataSourceMockDataSource) {
            source.voiceState = State.OFF
        }

        @JvmStatic
        fun turnVoiceOnAction(source: VoiceControlDataSourceMockDataSource) {
            source.voiceState = State.ON
        }
    }
}
