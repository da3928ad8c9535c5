/*
 * Decorates another AutoMuteApi: every getter, setter and observeState forwards to the wrapped
 * autoMuteApi. The result then passes through the matching logged extension, together with
 * schedulerProvider and a fixed label. No state is held here, so values and errors come from the
 * wrapped source.
 */
package com.rentenia.sdk.android.api.automute.feature

import rx.completableLogged
import rx.observableLogged
import rx.singleLogged
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.AutoMuteApi
import com.rentenia.sdk.android.api.model.autoMute.MuteState
import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

internal class AutoMuteRepository(
    private val autoMuteApi: AutoMuteApi,
    private val schedulerProvider: SchedulerProvider
) : AutoMuteApi {
    /**
     * Each property access reads the wrapped getter again and builds a new wrapped Single. The
     * labels carry a get prefix that the property names lack.
     */
    override val muteInterval: C_2<Int>
        get() = autoMuteApi.muteInterval.singleLogged(schedulerProvider, "getMuteInterval")

    override val muteState: C_2<MuteState>
        get() = autoMuteApi.muteState.singleLogged(schedulerProvider, "getMuteState")

    override val soundIconState: C_2<State>
        get() = autoMuteApi.soundIconState.singleLogged(schedulerProvider, "getSoundIconState")

    override val state: C_2<State>
        get() = autoMuteApi.state.singleLogged(schedulerProvider, "getState")

    override fun observeState(): p_2<String> =
        autoMuteApi.observeState().observableLogged(schedulerProvider, "observeState")

    /**
     * autoMuteApi.setMuteInterval is invoked as soon as this method is called, before any
     * subscription, so any eager work in the wrapped setter happens at that point.
     */
    override fun setMuteInterval(interval: Int): b_2 =
        autoMuteApi.setMuteInterval(interval).completableLogged(schedulerProvider, "setMuteInterval")

    override fun setMuteState(state: MuteState): b_2 =
        autoMuteApi.setMuteState(state).completableLogged(schedulerProvider, "setMuteState")

    override fun setSoundIconState(state: State): b_2 =
        autoMuteApi.setSoundIconState(state).completableLogged(schedulerProvider, "setSoundIconState")

    override fun setState(state: State): b_2 =
        autoMuteApi.setState(state).completableLogged(schedulerProvider, "setState")
}
