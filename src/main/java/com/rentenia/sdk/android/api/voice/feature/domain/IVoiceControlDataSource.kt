/*
 * Declares the voice-control operations that every selectable source must offer, returning RxJava
 * types: one-shot reads as Single and commands as Completable.
 */
package com.rentenia.sdk.android.api.voice.feature.domain

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.voice.VoiceMode
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface IVoiceControlDataSource {

    fun getVoiceState(): Single<State>

    fun getVoiceMode(): Single<VoiceMode>

    /**
     * Unlike the Single getters, this returns an Observable, so it can emit successive stream
     * states over time.
     */
    fun observeVoiceState(): Observable<VoiceStreamState>

    fun setVoiceMode(mode: VoiceMode): Completable

    fun enableVoice(): Completable

    fun disableVoice(): Completable

    fun startStream(): Completable

    fun stopStream(): Completable
}
