/*
 * Sends latency mode reads and writes either to a low-latency core plugin or to a fallback
 * LatencyApi, decided for each subscription from the plugin list stream. The plugin path is used
 * only when a CorePluginLowLatency is present and the device config's LATENCY feature has isPlugin
 * set. Its suspend calls are bridged to Rx through the optional coroutine scope.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.latency

import rx.completableLogged
import rx.singleLogged
import rx.uninitializedScopeError
import app.scheduling2.SchedulerProvider
import calrelix.CoroutineRxScope
import com.rentenia.sdk.android.api.external.LatencyApi
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginLowLatency
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.LowLatencySupportsPermanentModeAttribute
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.exceptions.UnsupportedParameterException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal class LatencyApiFacade(
    private val latencyApi: LatencyApi,
    private val schedulerProvider: SchedulerProvider,
    private val pluginsObservable: Observable<List<CorePlugin>>,
    private val rxScope: CoroutineRxScope?,
    private val deviceConfig: DeviceConfig
) : LatencyApi {

    override fun getState(): Single<LatencyMode> {
        val latencyFeature = deviceConfig.getFeature(FeatureType.LATENCY)
        // Deferred so that the fallback's getState() is called only if the fallback branch is
        // chosen and subscribed, not when this method runs.
        val fallback = Single.defer { latencyApi.getState() }
        val stream = pluginsObservable.flatMapSingle { plugins ->
            val low = plugins.filterIsInstance<CorePluginLowLatency>().firstOrNull()
            when {
                // A null feature makes the isPlugin check false, so devices without a LATENCY
                // entry use the fallback even when a plugin is present.
                low != null && latencyFeature?.isPlugin == true -> {
                    // A missing scope throws inside the Rx mapper, so it reaches subscribers as an
                    // error signal.
                    rxScope?.run {
                        runCoroutineToSingle { low.getMode() }
                    } ?: throw uninitializedScopeError
                }
                else -> {
                    fallback
                }
            }
        }.firstOrError()
        return stream.singleLogged(schedulerProvider, "getState")
    }

    override fun setState(state: LatencyMode): Completable {
        val latencyFeature = deviceConfig.getFeature(FeatureType.LATENCY)

        // PERMANENTLY is rejected only when the attribute list is known and lacks the
        // permanent-mode attribute; null attributes make the comparison null == false, so the
        // request passes.
        if (latencyFeature != null &&
                latencyFeature.attributes?.contains(LowLatencySupportsPermanentModeAttribute) == false &&
                state == LatencyMode.PERMANENTLY
        ) {
            return Completable.error(UnsupportedParameterException("$state is unsupported for this device"))
        }

        val fallback = Completable.defer { latencyApi.setState(state) }
        
        // Only the first plugin list is used, so the write runs once.
        val completable = pluginsObservable.take(1).flatMapCompletable { plugins ->
            val core = plugins.filterIsInstance<CorePluginLowLatency>().firstOrNull()
            when {
                core != null && latencyFeature?.isPlugin == true -> {
                    rxScope?.run {
                        runCoroutineToCompletable { core.setMode(state) }
                    } ?: throw uninitializedScopeError
                }
                else -> {
                    fallback
                }
            }
        }

        return completable.completableLogged(schedulerProvider, "setState")
    }
}
