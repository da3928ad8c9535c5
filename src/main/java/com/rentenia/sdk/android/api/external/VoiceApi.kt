package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.voice.VoiceMode
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface VoiceApi {

    fun getVoiceMode(): Single<VoiceMode>

    fun setVoiceMode(mode: VoiceMode): Completable

    fun getVoiceState(): Single<VoiceState>

    /**
     * Repeatedly emits VoiceState, whereas the enable, disable and stream calls report only
     * completion.
     */
    fun observeVoiceState() : Observable<VoiceState>

    fun enableVoice(): Completable

    fun disableVoice(): Completable

    fun startStream(): Completable

    fun stopStream(): Completable
}
