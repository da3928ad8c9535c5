/*
 * Keeps audio settings in memory as plain mutable fields and announces hearing-mode changes
 * through hearingChangeSubject. Only the two state setters emit; gains, presets and the AT states
 * change silently.
 */
package com.rentenia.sdk.android.api.audio.feature.model

import io.reactivex.rxjava3.subjects.PublishSubject

import com.rentenia.sdk.android.api.model.audio.HearingChange
import com.rentenia.sdk.android.api.model.common.State

class MockDevice {
    var transparencyGain = 0.0
    var ancGain = 0.0
    var atOnCallState = State.OFF
    var atOnMusicState = State.OFF
    val hearingChangeSubject = PublishSubject.create<HearingChange>()

    // Transparency and ANC are mutually exclusive: turning one on turns the other off.
    var transparencyState = State.OFF
        set(value) {
            // Setting ON first writes the other mode OFF, so subscribers see OFF and then
            // TRANSPARENCY. The field is stored after emitting, so a reader inside onNext still
            // sees the old state. Every OFF write emits, even when the state was already OFF.
            if (value == State.ON) {
                ancState = State.OFF
                hearingChangeSubject.onNext(HearingChange.TRANSPARENCY)
            } else {
                hearingChangeSubject.onNext(HearingChange.OFF)
            }
            field = value
        }
    var ancState = State.OFF
        set(value) {
            if (value == State.ON) {
                transparencyState = State.OFF
                hearingChangeSubject.onNext(HearingChange.ANC)
            } else {
                hearingChangeSubject.onNext(HearingChange.OFF)
            }
            field = value
        }
    var ancPreset = 1
    var transparencyPreset = 1
}
