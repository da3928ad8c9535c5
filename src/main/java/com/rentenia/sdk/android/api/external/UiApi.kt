package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Event
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.jvm.Throws

interface UiApi {

    fun getInfo(): Single<UiInfo>

    fun getSingleSideModeState(): Single<State>

    fun setSingleSideModeState(state: State): Completable

    fun invoke(command: Command): Completable

    fun inject(keyword: Keyword): Completable

    /**
     * Each query has an Event form and a Key-plus-Gesture form; only the Event forms declare
     * MsdkServiceUnavailableException.
     */
    @Throws(MsdkServiceUnavailableException::class)
    fun getUsedCommands(side: Side, event: Event): Single<List<Command>>

    fun getUsedCommands(side: Side, key: Key, gesture:Gesture): Single<List<Command>>

    @Throws(MsdkServiceUnavailableException::class)
    fun getCommands(side: Side, event: Event): Single<List<Command>>

    fun getCommands(side: Side, key: Key, gesture :Gesture): Single<List<Command>>

    @Throws(MsdkServiceUnavailableException::class)
    fun setCommands(side: Side, event: Event, commands: List<Command>): Completable

    fun setCommands(side: Side, key: Key, gesture: Gesture, commands: List<Command>): Completable

    /**
     * Each emission is a mutable ArrayList of strings rather than typed commands.
     */
    fun observeUserActions() : Observable<ArrayList<String>>

    /**
     * Mirrors the two addressing forms of getCommands, but neither overload declares a thrown
     * exception.
     */
    fun getDefaultInfo(side: Side, event: Event): Single<UiInfo>

    fun getDefaultInfo(side: Side, key: Key, gesture: Gesture): Single<UiInfo>
}
