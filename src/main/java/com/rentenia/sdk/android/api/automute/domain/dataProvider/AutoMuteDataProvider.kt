/*
 * Domain-side contract for auto-mute settings: each value is read as a Single and each write is a
 * Completable taking domain entity types, while observeState streams strings. AutoMuteDataSource
 * adapts this contract to AutoMuteApi.
 */
package com.rentenia.sdk.android.api.automute.domain.dataProvider

import com.rentenia.sdk.android.api.automute.domain.entity.MuteState
import com.rentenia.sdk.android.api.automute.domain.entity.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

interface AutoMuteDataProvider {

    fun observeState(): p_2<String>

    val muteInterval: C_2<Int>

    val muteState: C_2<MuteState>

    val soundIconState: C_2<State>

    val state: C_2<State>

    fun setMuteInterval(interval: Int): b_2

    fun setMuteState(state: MuteState): b_2

    fun setSoundIconState(state: State): b_2

    fun setState(state: State): b_2
}
