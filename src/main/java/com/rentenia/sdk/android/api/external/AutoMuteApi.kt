/*
 * Reads and writes auto-mute settings: an on/off state, a mute state, a mute interval and a
 * sound-icon state. Each is a Single getter paired with a Completable setter.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.autoMute.MuteState
import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

interface AutoMuteApi {
    val state: C_2<State>
    /**
     * Unlike the state getter, this stream emits String values rather than State.
     */
    fun observeState(): p_2<String>
    fun setState(state: State): b_2
    val muteState: C_2<MuteState>
    fun setMuteState(muteState: MuteState): b_2
    val muteInterval: C_2<Int>
    fun setMuteInterval(muteInterval: Int): b_2
    val soundIconState: C_2<State>
    fun setSoundIconState(soundIconState: State): b_2
}
