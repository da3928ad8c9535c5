/*
 * Controls voice input: it reads and sets the VoiceMode, enables or disables voice, and starts or
 * stops a stream, with state read once or observed over time.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.voice.VoiceMode
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface VoiceApi {

    fun getVoiceMode(): Single<VoiceMode>

    fun setVoiceMode(mode: VoiceMode): Completable

    /**
     * Returns the common State, while observeVoiceState streams the separate VoiceStreamState
     * type.
     */
    fun getVoiceState(): Single<State>

    /**
     * Repeatedly emits VoiceStreamState, whereas the enable, disable and stream calls report only
     * completion.
     */
    fun observeVoiceState() : Observable<VoiceStreamState>

    fun enableVoice(): Completable

    fun disableVoice(): Completable

    fun startStream(): Completable

    fun stopStream(): Completable
}
