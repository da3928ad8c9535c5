/*
 * Implements AutoMuteApi with nothing behind it: each call returns an already-failed Rx source
 * carrying a new MsdkServiceUnavailableException. Callers therefore see the failure through
 * onError when they subscribe, not as an exception thrown by the call itself.
 */
package com.rentenia.sdk.android.api.automute.feature.dataSource

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.external.AutoMuteApi
import com.rentenia.sdk.android.api.model.autoMute.MuteState
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * AutoMuteApi for when the feature is not offered: every getter, setter and observeState fails
 * with MsdkServiceUnavailableException.
 */
internal class AutoMuteApiUnavailable @Inject internal constructor() : AutoMuteApi {

    /**
     * Observable.error emits no items, so subscribers to observeState receive only the error.
     */
    override fun observeState(): p_2<String> =
        io.reactivex.rxjava3.core.Observable.error(MsdkServiceUnavailableException())

    /**
     * Setter arguments are ignored, and no state exists to change.
     */
    override fun setMuteInterval(interval: Int): b_2 =
        b_2.error(MsdkServiceUnavailableException())

    override fun setMuteState(state: MuteState): b_2 =
        b_2.error(MsdkServiceUnavailableException())

    override fun setSoundIconState(state: State): b_2 =
        b_2.error(MsdkServiceUnavailableException())

    override fun setState(state: State): b_2 =
        b_2.error(MsdkServiceUnavailableException())

    /**
     * Each property access builds a new Single with its own exception instance.
     */
    override val muteInterval: C_2<Int> get() = io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())
    override val muteState: C_2<MuteState> get() = io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())
    override val soundIconState: C_2<State> get() = io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())
    override val state: C_2<State> get() = io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())
}
