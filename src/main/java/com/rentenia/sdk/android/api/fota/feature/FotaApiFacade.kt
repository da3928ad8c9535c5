/*
 * Exposes FotaApi by sending each update either to the first CorePluginFota's coroutine flow or to
 * FotaApiInternal, chosen from the first plugin list and only when fotaFeature is a plugin.
 * startUpdate waits out a cool-down after the last dispose, then joins one cached, shared progress
 * stream built by getOrCreateFotaObservable. Mutable fields hold that stream, its upstream
 * Disposable and the last cancellation time. dispose clears them, and an interrupted or failing
 * stream calls dispose itself.
 */
package com.rentenia.sdk.android.api.fota.feature

import android.annotation.SuppressLint
import calrelix.CoroutineRxScope
import com.rentenia.sdk.android.api.external.FotaApi
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginFota
import com.rentenia.sdk.android.api.fota.feature.api.CheckStatusApi
import com.rentenia.sdk.android.api.fota.feature.api.FotaApiInternal
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.api.model.fota.FotaSettings
import com.rentenia.sdk.android.api.model.fota.SourceType
import com.rentenia.sdk.android.logger.SdkLog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import rx.completableLogged as applyCompletableSchedulers
import rx.observableLogged as applyObservableSchedulers
import rx.singleLogged as applySingleSchedulers
import rx.uninitializedScopeError as missingRxScopeException
import app.scheduling2.SchedulerProvider
import java.util.concurrent.TimeUnit

internal class FotaApiFacade(
    private val fotaApi: FotaApiInternal,
    private val checkStatusApi: CheckStatusApi,
    private val schedulerProvider: SchedulerProvider,
    private val pluginsObservable: Observable<List<CorePlugin>>,
    private val rxScope: CoroutineRxScope?,
    private val fotaFeature: Feature?
) : FotaApi {

    /**
     * Cached multicast stream; while it is non-null, every startUpdate call joins it instead of
     * starting another update.
     */
    private var fotaObservable: Observable<FotaProgress>? = null
    /**
     * Captured in doOnSubscribe; the plugin branch of dispose disposes it to stop the running
     * update.
     */
    private var fotaSubscription: Disposable? = null

    /**
     * Millis of the last dispose subscription; it stays 0 until then, so the first startUpdate
     * sees a negative wait and starts at once.
     */
    private var whenFotaCanceled = 0L

    override fun checkLastFOTAStatus() =
        checkStatusApi.checkLastFOTAStatus().applySingleSchedulers(schedulerProvider, "checkLastFOTAStatus")

    override fun startUpdate(fotaSettings: FotaSettings): Observable<FotaProgress> {
        // Wait until WAITING_TIME_INTERVAL has passed since the last cancellation before starting again
        val diff = WAITING_TIME_INTERVAL - (System.currentTimeMillis() - whenFotaCanceled)
        // Example: a dispose 1200 ms ago gives diff 3000 - 1200 = 1800, so the timer delays the
        // start by 1800 ms; one 5000 ms ago gives -2000, and just(0) emits immediately.
        val prepareFlowStartObservable = if (diff > 0)
            Observable.timer(diff, TimeUnit.MILLISECONDS, schedulerProvider.current)
        else
            Observable.just(0)

        return prepareFlowStartObservable
            .flatMap { getOrCreateFotaObservable(this, fotaSettings, it) }
            .filter { fotaObservable != null }
            .doOnNext { progress ->
                if (progress == FotaProgress.Completed || progress is FotaProgress.Error) {
                    fotaObservable = null
                }
            }
            .applyObservableSchedulers(schedulerProvider, "startUpdate")
    }

    override fun dispose(): Completable {
        val fallbackCompletable = Completable.defer { fotaApi.dispose() }
        return pluginsObservable
            .take(1)
            .flatMapCompletable { plugins ->
                val fotaPlugin = plugins.filterIsInstance<CorePluginFota>().firstOrNull()
                if (fotaPlugin != null && fotaFeature != null && fotaFeature.isPlugin) {
                    // Plugin path: disposing the captured upstream stops the shared stream; with
                    // no rxScope the flatMap throws and the Completable errors.
                    rxScope?.runCoroutineToCompletable {
                        fotaSubscription?.dispose()
                        fotaSubscription = null
                        fotaObservable = null
                    } ?: throw missingRxScopeException
                } else {
                    fallbackCompletable
                }
            }
            .doOnSubscribe {
                SdkLog.w("dispose FOTA API")
                // Recorded at subscription, not completion, so startUpdate's wait counts from when
                // disposal began.
                whenFotaCanceled = System.currentTimeMillis()
            }
            .doFinally { fotaObservable = null }
            .applyCompletableSchedulers(schedulerProvider, "dispose")
    }

    /**
     * Fire-and-forget dispose for the stream's dispose and error handlers; failures are only
     * logged.
     */
    @SuppressLint("CheckResult")
    private fun cancelInterruptedFota() {
        dispose().subscribe({}, SdkLog::e)
    }

    /**
     * Casts by the isSingle flag: Single yields path, Double yields left; a sourceType that
     * disagrees with the flag throws ClassCastException.
     */
    private fun getFirstPathForPlugin(single: Boolean, fotaSettings: FotaSettings) =
        if (single) (fotaSettings.sourceType as SourceType.Single).path else (fotaSettings.sourceType as SourceType.Double).left

    private fun getSecondPathForPlugin(single: Boolean, fotaSettings: FotaSettings) =
        if (single) null else (fotaSettings.sourceType as SourceType.Double).right

    companion object {
        // The Rx consumer RpcDeviceDataConsumer hands its value to the wrapped step.
        @JvmStatic
        fun `subscribeDataTransfer$lambda$1`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }

        @JvmStatic
        fun `subscribeDataTransfer$lambda$5`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }

        @JvmStatic
        fun `subscribeDataTransfer$lambda$3`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }

        @JvmStatic
        fun `subscribeDataTransfer$lambda$2`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }


        /**
         * Milliseconds startUpdate waits after a dispose.
         */
        private const val WAITING_TIME_INTERVAL = 3000

        /** The flatMap of [startUpdate] after the wait (see SelectorLambda). */
        @JvmStatic
        fun getOrCreateFotaObservable(facade: FotaApiFacade, fotaSettings: FotaSettings, tick: Any): Observable<FotaProgress> =
            with(facade) {
                // Returns the cached stream when present, so concurrent callers share one update;
                // otherwise it builds the stream from the first plugin list and caches the shared
                // result.
                fotaObservable ?: run {
                    val isSingle = fotaSettings.sourceType.isSingle
                    val fallbackObservable = Observable.defer { fotaApi.startUpdate(fotaSettings) }
                    pluginsObservable
                        .take(1)
                        .switchMap { plugins ->
                            val fotaPlugin = plugins.filterIsInstance<CorePluginFota>().firstOrNull()
                            if (fotaPlugin != null && fotaFeature != null && fotaFeature.isPlugin) {
                                // Without rxScope the stream errors instead of starting the plugin
                                // flow.
                                rxScope?.flowToObservable(
                                    fotaPlugin.start(
                                        getFirstPathForPlugin(isSingle, fotaSettings),
                                        getSecondPathForPlugin(isSingle, fotaSettings)
                                    )
                                ) ?: Observable.error(missingRxScopeException)
                            } else {
                                fallbackObservable
                            }
                        }
                        .doOnSubscribe { fotaSubscription = it }
                        .timeout(7, TimeUnit.MINUTES, schedulerProvider.current)
                        .doOnDispose {
                            // Runs when the last subscriber leaves the shared stream before it
                            // terminates; the interrupted update is then cancelled via dispose.
                            SdkLog.w("cancelInterruptedFota in dispose")
                            fotaSubscription = null
                            cancelInterruptedFota()
                        }
                        .doOnError {
                            // Any error, including the timeout when no value arrives within 7
                            // minutes of the previous one, also cancels the update via dispose.
                            it.printStackTrace()
                            SdkLog.w("cancelInterruptedFota in error")
                            cancelInterruptedFota()
                        }
                        .share()
                        .also { fotaObservable = it }
                }
            }
    }
}
