/*
 * Declares command-mapping operations in two parallel sets, one keyed by a side and an event and
 * one keyed by a side, a key and a gesture. Each set can set, get, get used and get default
 * command lists. Common members fetch Info, stream user actions, invoke a Command and inject a
 * Keyword. Some members are declared to throw MsdkServiceUnavailableException and others are not,
 * so callers must check each signature.
 */
package com.rentenia.sdk.android.api.ui.domain.repository

import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Event
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import com.rentenia.sdk.android.api.ui.domain.entity.Info
import com.rentenia.sdk.android.api.ui.domain.entity.UserAction

interface UiDataProvider {

    // Events
    @Throws(MsdkServiceUnavailableException::class)
    fun setCommands(side: Side, event: Event, commands: List<Command>): Completable
    @Throws(MsdkServiceUnavailableException::class)
    fun getCommands(side: Side, event: Event): Single<List<Command>>
    @Throws(MsdkServiceUnavailableException::class)
    fun getUsedCommands(side: Side, event: Event): Single<List<Command>>
    /**
     * DefaultInfoCache stores command lists under keys built from the same side/event and
     * side/key/gesture arguments that these default-info overloads take.
     */
    fun getDefaultInfo(side: Side, event: Event): Single<List<Command>>


    // Gestures
    fun setCommands(side: Side, key: Key, gesture: Gesture, commands: List<Command>): Completable
    fun getCommands(side: Side, key: Key, gesture: Gesture): Single<List<Command>>
    @Throws(MsdkServiceUnavailableException::class)
    fun getUsedCommands(side: Side, key: Key, gesture: Gesture): Single<List<Command>>
    fun getDefaultInfo(side: Side, key: Key, gesture: Gesture): Single<List<Command>>


    // Common
    @Throws(MsdkServiceUnavailableException::class)
    fun getInfo(): Single<Info>
    /**
     * This is the only stream in this interface: user actions arrive as an Observable rather than
     * as a one-shot result.
     */
    fun observeUserAction(): Observable<UserAction>
    fun invoke(command: Command): Completable

    /**
     * Both invoke and inject complete without a value, so callers learn only success or error.
     */
    fun inject(keyword: Keyword): Completable
}
