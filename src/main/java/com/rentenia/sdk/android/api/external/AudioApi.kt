/*
 * Describes a device's audio controls in RxJava terms. Each readable setting is a Single that
 * yields its value once, and each change is a Completable that reports only completion or error.
 * Hearing changes arrive as an Observable stream.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.audio.AudioOutputMode
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.audio.FilterState
import com.rentenia.sdk.android.api.model.audio.HearingChange
import com.rentenia.sdk.android.api.model.audio.Transparency
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

interface AudioApi {
    val outputMode: C_2<AudioOutputMode>
    val transparency: C_2<Transparency>
    @get:Throws(MsdkServiceUnavailableException::class)
    val supportedTransparencyFilters: C_2<List<Int>>
    fun setOutputMode(outputMode: AudioOutputMode): b_2
    fun setTransparency(filter: Filter): b_2
    fun increaseVolumeBy(amount: Int): b_2
    fun decreaseVolumeBy(amount: Int): b_2

    fun observeHearingChange(): p_2<HearingChange>

    /**
     * ANC is handled as three separate settings: a filter, a gain and an on/off State. Each one
     * has its own getter and setter.
     */
    val ANCFilter: C_2<FilterState>
    val ANCGain: C_2<Filter>
    val ANCState: C_2<State>
    fun setANCFilter(filterState: FilterState): b_2
    fun setANCGain(state: Filter): b_2
    fun setANCState(state: State): b_2

    /**
     * AT has one State for music and another for calls. Each is read and written on its own.
     */
    val ATOnMusic : C_2<State>
    fun setATOnMusic(state: State): b_2

    val ATOnCall : C_2<State>
    fun setATOnCall(state: State): b_2

    fun setTransparencyState(state: State): b_2

    @get:Throws(MsdkServiceUnavailableException::class)
    val supportedANCFilters: C_2<List<Int>>

}
