/*
 * Configures which Commands run for user input on each Side, reads device Info and single-side
 * mode state, and lets callers invoke a Command or inject a Keyword directly. Input is addressed
 * in two ways, by a single Event or by a Key with a Gesture, and each lookup and the setter come
 * in one overload for each form. Only the Event overloads of getUsedCommands, getCommands and
 * setCommands declare MsdkServiceUnavailableException.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Event
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Info
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.api.model.ui.UserAction
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlin.jvm.Throws

interface UiApi {

    fun getInfo(): Single<Info>

    fun getSingleSideModeState(): Single<State>

    fun setSingleSideModeState(state: State): Completable

    fun invoke(command: Command): Completable

    fun inject(keyword: Keyword): Completable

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
     * Each emission is one typed user action (button command or wake word).
     */
    fun observeUserActions() : Observable<UserAction>

    /**
     * Despite its name, this returns a list of Commands for the given input, the same type that
     * getCommands returns.
     */
    fun getDefaultInfo(side: Side, event: Event): Single<List<Command>>

    fun getDefaultInfo(side: Side, key: Key, gesture: Gesture): Single<List<Command>>
}
