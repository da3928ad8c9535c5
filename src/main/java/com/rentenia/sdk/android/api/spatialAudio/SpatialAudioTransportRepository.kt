/*
 * Answers spatial audio info and mode requests by choosing, per call, between a CorePluginSpatial
 * from the first emitted plugin list and the wrapped SpatialAudioApi. getInfo and setMode read
 * that list, then run either the plugin call inside the coroutine rx scope or the deferred API
 * call. observeInfo does no plugin check. Each result passes through the logging helpers with the
 * scheduler provider.
 */
package com.rentenia.sdk.android.api.spatialAudio

import rx.completableLogged
import rx.observableLogged
import rx.singleLogged
import rx.uninitializedScopeError
import app.scheduling2.SchedulerProvider
import calrelix.CoroutineRxScope
import com.rentenia.sdk.android.api.external.SpatialAudioApi
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginSpatial
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

// Routes calls to the spatial audio plugin when one is present and enabled, otherwise to the transport API
class SpatialAudioTransportRepository(
        private val spatialAudioApi: SpatialAudioApi,
        private val schedulerProvider: SchedulerProvider,
        private val pluginsObservable: Observable<List<CorePlugin>>,
        private val rxScope: CoroutineRxScope?,
        private val feature: Feature?
) : SpatialAudioApi {

    // Argument forms of the rx logging helpers, as this class calls them.
    private fun <T : Any> singleLogged(single: Single<T>, schedulerProvider: SchedulerProvider, tag: String) =
        single.singleLogged(schedulerProvider, tag)

    private fun <T : Any> observableLogged(observable: Observable<T>, schedulerProvider: SchedulerProvider, tag: String) =
        observable.observableLogged(schedulerProvider, tag)

    private fun completableLogged(completable: Completable, schedulerProvider: SchedulerProvider, tag: String) =
        completable.completableLogged(schedulerProvider, tag)

    override fun getInfo(): Single<SpatialAudioInfo> {
        // Deferred so the API's getInfo is only invoked when the fallback branch is actually
        // subscribed.
        val fallbackSingle = Single.defer { spatialAudioApi.getInfo() }
        // firstOrError keeps only the result for the first plugin list; if pluginsObservable
        // completes without emitting, the Single fails with NoSuchElementException.
        val single = pluginsObservable.flatMapSingle {
            val spatialAudioPlugin = it.filterIsInstance<CorePluginSpatial>().firstOrNull()
            // The plugin path needs both a spatial plugin in the list and isPlugin true; a null
            // feature routes to the API, and only the first spatial plugin is used.
            if (spatialAudioPlugin != null && feature?.isPlugin == true) {
                // A null rxScope on the plugin path throws uninitializedScopeError, failing the
                // Single instead of falling back; plugin info always reports true as its first
                // field.
                rxScope?.runCoroutineToSingle {
                    SpatialAudioInfo(
                        true,
                        spatialAudioPlugin.getMode()
                    )
                } ?: throw uninitializedScopeError
            } else {
                fallbackSingle
            }
        }.firstOrError()
        return singleLogged(single, schedulerProvider, "getInfo")
    }


    /**
     * Always uses the API's stream, even when a spatial plugin is active.
     */
    override fun observeInfo(): Observable<SpatialAudioInfo> =
            observableLogged(spatialAudioApi.observeInfo(), schedulerProvider, "observeInfo")


    override fun setMode(mode: SpatialAudioSourceMode): Completable {
        val fallbackCompletable = Completable.defer { spatialAudioApi.setMode(mode) }
        // take(1) limits the decision to the first plugin list; if none is emitted the Completable
        // just completes and no mode is set anywhere.
        val completable = pluginsObservable.take(1).flatMapCompletable {
            val spatialAudioPlugin = it.filterIsInstance<CorePluginSpatial>().firstOrNull()
            if (spatialAudioPlugin != null && feature?.isPlugin == true) {
                rxScope?.runCoroutineToCompletable {
                    spatialAudioPlugin.setMode(mode)
                } ?: throw uninitializedScopeError
            } else {
                fallbackCompletable
            }
        }
        return completableLogged(completable, schedulerProvider, "setMode")
    }

}
