/*
 * Keeps auto-mute settings in four private fields. Getters wrap the current field value in
 * Single.just, and setters change a field only when their Completable completes on subscription.
 * observeState emits the state name once, in lower case. Two static helpers write the fields
 * directly, without any Rx step.
 */
package com.rentenia.sdk.android.api.automute.feature.dataSource

import io.reactivex.rxjava3.core.Completable
import com.rentenia.sdk.android.api.external.AutoMuteApi
import com.rentenia.sdk.android.api.model.autoMute.MuteState
import com.rentenia.sdk.android.api.model.common.State
import java.util.Locale
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

internal class AutoMuteApiMockDataSource @Inject internal constructor() : AutoMuteApi {

    private var autoMuteState = State.OFF
    private var autoMuteMuteState = MuteState.MUTE
    private var autoMuteInterval = 5
    private var autoMuteIconState = State.OFF

    /**
     * The name is read when observeState is called, not on subscription: if state was OFF, a later
     * subscriber still gets "off" even after setState(ON) has completed.
     */
    override fun observeState(): p_2<String> =
        p_2.just(autoMuteState.name.lowercase(Locale.ROOT))

    override val muteInterval: C_2<Int> get() = C_2.just(autoMuteInterval)
    override val muteState: C_2<MuteState> get() = C_2.just(autoMuteMuteState)
    override val soundIconState: C_2<State> get() = C_2.just(autoMuteIconState)
    override val state: C_2<State> get() = C_2.just(autoMuteState)

    /**
     * Nothing changes until the returned Completable is subscribed. Each subscription reassigns
     * the field, and a call that is never subscribed leaves autoMuteInterval as it was.
     */
    override fun setMuteInterval(interval: Int): b_2 =
        Completable.complete().doOnComplete {
            autoMuteInterval = interval
        }

    override fun setMuteState(state: MuteState): b_2 =
        Completable.complete().doOnComplete { autoMuteMuteState = state }

    override fun setSoundIconState(state: State): b_2 =
        Completable.complete().doOnComplete { autoMuteIconState = state }

    override fun setState(state: State): b_2 =
        Completable.complete().doOnComplete { autoMuteState = state }

    /** The doOnComplete step of [setMuteInterval], as a static call (see MockDataRunnable). */
    companion object {
        /** A sound-icon step that hands no state: the mock's sound icon is switched on. */
        @JvmStatic
        fun applySetSoundIconState(dataSource: AutoMuteApiMockDataSource) {
            dataSource.autoMuteIconState = State.ON
        }

        @JvmStatic
        fun applySetMuteInterval(dataSource: AutoMuteApiMockDataSource, interval: Int) {
            dataSource.autoMuteInterval = interval
        }
    }
}
