/*
 * Snapshot of all four auto-mute settings, defaulting to off, muted, interval 4.
 */
package com.rentenia.sdk.android.api.automute.domain.entity

data class AutoMuteState(
    val activeState: State = State.OFF,
    val muteState: MuteState = MuteState.MUTE,
    val muteInterval: Int = 4,
    val soundIconState: State = State.OFF
)
