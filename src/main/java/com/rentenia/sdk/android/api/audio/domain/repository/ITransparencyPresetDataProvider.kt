/*
 * Exposes two Ambient Transparency presets, on call and on music, each read as a State Single and
 * written through a Completable setter.
 */
package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Ambient Transparency (AT)
 */
interface ITransparencyPresetDataProvider {
    /**
     * Get the presets
     */
    val ATOnCall: C_2<State>
    /**
     * Takes the State type that ATOnCall emits.
     */
    fun setATOnCall(state: State): b_2

    /**
     * Get the presets
    */
    val ATOnMusic: C_2<State>
    /**
     * Takes the State type that ATOnMusic emits.
     */
    fun setATOnMusic(state: State): b_2
}
