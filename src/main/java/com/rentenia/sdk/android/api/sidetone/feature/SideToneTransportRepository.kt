/*
 * Serves side tone gain and state by routing each call through the first plugin list that
 * pluginsObservable delivers. A plugin-backed feature goes to the side tone plugin, and otherwise
 * the call goes to sideToneApi. Reads use flatMapSingle with firstOrError, writes use take(1) with
 * flatMapCompletable, and every result passes through the logging wrappers. setGain records the
 * written gain, which later device reads use to smooth small deviations.
 */
package com.rentenia.sdk.android.api.sidetone.feature

import com.rentenia.sdk.android.api.external.SideToneApi
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import calrelix.CoroutineRxScope
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import rx.completableLogged
import rx.singleLogged
import app.scheduling2.SchedulerProvider
import kotlin.math.abs

class SideToneTransportRepository(
    private val sideToneApi: SideToneDataSource,
    private val schedulerProvider: SchedulerProvider,
    private val pluginsObservable: Observable<List<CorePlugin>>,
    private val rxScope: CoroutineRxScope?,
    private val sideToneFeature: Feature?,
) : SideToneApi {

    override fun getGain(): Single<Gain> {
        // firstOrError keeps the first gain produced. If pluginsObservable completes without a
        // list, the Single fails with NoSuchElementException.
        return pluginsObservable
            .flatMapSingle(
                GainPluginSingle(sideToneFeature, Single.defer {
                    // Deferred so the device is read only on the fallback path.
                    gainSingle(this)
                }, rxScope)
            )
            .firstOrError()
            .singleLogged(schedulerProvider, "getSideToneGain")
    }

    /**
     * This is set only when setGain completes, not on error. It stays null until then, so earlier
     * device reads are returned unchanged.
     */
    private var lastGainValue: Gain? = null

    // Keeps the last set gain when the reported one differs from it by at most one step.
    private fun calculateStableGain(gain: Gain, stepsCount: Int): Gain {
        // Example: with 10 steps, minStep is 0.1. A last value of 0.5 and a reported 0.58 differ
        // by 0.08, so 0.5 is returned; a reported 0.65 differs by 0.15 and is returned as is. A
        // stepsCount of 0 makes minStep infinite, so the last value always wins.
        var result = gain
        lastGainValue?.let {
            val minStep = 1f / stepsCount
            if (abs(result.value - it.value) <= minStep) {
                result = it
            }
        }
        return result
    }

    override fun getState(): Single<State> {
        return pluginsObservable
            .flatMapSingle(
                StatePluginSingle(
                    sideToneFeature, Single.defer { stateSingle(this) },
                    rxScope)
            )
            .firstOrError()
            .singleLogged(schedulerProvider, "getSideToneState")
    }

    override fun setGain(gain: Gain): Completable {
        // take(1) limits the write to the first plugin list, so later emissions cannot repeat it.
        return pluginsObservable
            .take(1)
            .flatMapCompletable(
                GainSetCompletable(sideToneFeature, Completable.defer { sideToneApi.setGain(gain) }, rxScope, gain)
            )
            .completableLogged(schedulerProvider, "setSideToneGain")
            .doOnComplete {
                // This sits after completableLogged, so only completed writes are stored, whether
                // the plugin or the device carried them.
                lastGainValue = gain
            }
    }

    override fun setState(state: State): Completable {
        return pluginsObservable
            .take(1)
            .flatMapCompletable(
                StateSetCompletable(sideToneFeature, Completable.defer { sideToneApi.setState(state) }, rxScope, state))
            .completableLogged(schedulerProvider, "setSideToneState")
    }

    /**
     * The helpers take the repository explicitly. gainSingle zips both device reads, so a failure
     * of either read fails the gain read.
     */
    companion object {
        /** The device read of [getGain]: the gain is computed once both reads succeed. */
        @JvmStatic
        fun gainSingle(repository: SideToneTransportRepository): Single<Gain> =
            Single
            .zip(
                repository.sideToneApi.gain,
                repository.sideToneApi.stepsCount,
                BiFunction<Gain, Int, Gain> { gain, steps ->
                    repository.calculateStableGain(gain, steps)
                })

        /** The device read of [getState]. */
        @JvmStatic
        fun stateSingle(repository: SideToneTransportRepository): Single<State> = repository.sideToneApi.state
    }
}
