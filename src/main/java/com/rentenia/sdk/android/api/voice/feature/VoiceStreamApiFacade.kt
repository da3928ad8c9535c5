/*
 * Implements VoiceStreamApi by forwarding to an IVoiceStreamDataSource and logging each stream
 * through observableLogged on the given SchedulerProvider. Only observePCM makes a choice. It
 * reads the first plugin list, then takes a CorePluginVoiceStream's PCM flow only if the device
 * config marks voice streaming as a plugin. Otherwise it falls back to the data source's PCM
 * stream.
 */
package com.rentenia.sdk.android.api.voice.feature

import rx.observableLogged
import rx.uninitializedScopeError
import app.scheduling2.SchedulerProvider
import calrelix.CoroutineRxScope
import com.rentenia.sdk.android.api.external.VoiceStreamApi
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginVoiceStream
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceStreamDataSource
import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import java.io.InputStream

internal class VoiceStreamApiFacade(
    private val voiceStream: IVoiceStreamDataSource,
    private val schedulerProvider: SchedulerProvider,
    private val pluginsObservable: Observable<List<CorePlugin>>,
    private val rxScope: CoroutineRxScope?,
    private val deviceConfig: DeviceConfig
) : VoiceStreamApi {
    /**
     * The data source call runs right away, so anything it throws reaches the caller rather than
     * the subscriber.
     */
    @Throws(MsdkException::class)
    override fun observeOpus(): Observable<out InputStream> {
        return voiceStream
            .observeOpus()
            .observableLogged(schedulerProvider, "observeOpus")
    }

    /**
     * Each subscription uses only the first plugin list that pluginsObservable emits. Later
     * changes to the list do not affect a stream that is already running.
     */
    override fun observePCM(): Observable<ByteArray> {
        val obs = pluginsObservable
        val rxScope = rxScope
        val pcmStream: ObservableSource<ByteArray> =
            Observable.defer { voiceStream.observePCM() }
        // Read once per observePCM call; a null feature counts as not a plugin.
        val voiceFeature = deviceConfig.getFeature(FeatureType.VOICE_STREAMING)
        return obs
            .take(1)
            .switchMap { plugins ->
                // A voice stream plugin takes over only when the feature is configured as plugin
                plugins
                    .filterIsInstance<CorePluginVoiceStream>()
                    .firstOrNull()
                    ?.takeIf { voiceFeature?.isPlugin ?: false }
                    ?.let {
                        // Each flow emission is a collection of frames, which flatMapIterable
                        // emits one by one. Without an rxScope the subscriber gets
                        // uninitializedScopeError and does not fall back to the data source.
                        rxScope
                            ?.flowToObservable(it.observePcmStream())
                            ?.flatMapIterable { frames -> frames }
                            ?: Observable.error(uninitializedScopeError)
                    }
                    ?: pcmStream
            }
            .observableLogged(schedulerProvider, "observePCM")
    }

    override fun prepare(): Observable<Boolean> {
        return voiceStream
            .prepare()
            .observableLogged(schedulerProvider, "prepare")
    }
}
