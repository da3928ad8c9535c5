/*
 * Implements the voice API by choosing, on each call, between a voice-stream plugin and the local
 * data source. Each plugin-capable method reads the voice feature flag from the device config and
 * takes the current plugin list. It uses the first CorePluginVoiceStream, bridged from coroutines
 * through the Rx scope, only when such a plugin exists and the feature is marked as a plugin;
 * otherwise it uses the data source. Voice mode reads and writes always go to the data source, and
 * every result is wrapped with the logging helpers on the scheduler provider.
 */
package com.rentenia.sdk.android.api.voice.feature

import com.rentenia.sdk.android.api.external.VoiceApi
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginVoiceStream
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.voice.VoiceMode
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceControlDataSource
import util.toState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.map
import rx.completableLogged
import rx.observableLogged
import rx.singleLogged
import rx.uninitializedScopeError
import calrelix.CoroutineRxScope
import app.scheduling2.SchedulerProvider

/**
 * Routes voice calls to the first [CorePluginVoiceStream] plugin when the voice feature is
 * configured as a plugin, and to [dataSource] otherwise.
 */
internal class VoiceApiFacade(
  private val dataSource: IVoiceControlDataSource,
  private val schedulerProvider: SchedulerProvider,
  private val pluginsObservable: Observable<List<CorePlugin>>,
  private val rxScope: CoroutineRxScope?,
  private val deviceConfig: DeviceConfig,
) : VoiceApi {

  override fun disableVoice(): Completable {
    // Deferring means the data source is touched only if the fallback branch is actually
    // subscribed, so choosing the plugin never also calls the data source.
    val fallback = Completable.defer { callDisableVoice(this) }
    // The flag is read when this method is called, not at subscription, and `== true` turns a
    // missing feature into false, which selects the data source.
    val useCorePlugin = deviceConfig.getFeature(FeatureType.VOICE)?.isPlugin() == true
    // take(1) uses only the first plugin list emitted, so later list changes do not affect this
    // call; if the observable completes without emitting, the Completable completes without doing
    // anything.
    return pluginsObservable
      .take(1)
      .flatMapCompletable { plugins ->
        val plugin = plugins
          .filterIsInstance<CorePluginVoiceStream>()
          .firstOrNull()
        // Both conditions are required: a plugin present while the feature is not marked as a
        // plugin still goes to the data source.
        if (plugin != null && useCorePlugin) {
          // A null scope throws inside the mapper, which RxJava delivers to the subscriber as an
          // error rather than failing at call time.
          rxScope?.runCoroutineToCompletable { plugin.setVoiceDetectionState(false) }
            ?: throw uninitializedScopeError
        } else {
          fallback
        }
      }
      .completableLogged(schedulerProvider, "disableVoice")
  }

  override fun enableVoice(): Completable {
    val fallback = Completable.defer { callEnableVoice(this) }
    val useCorePlugin = deviceConfig.getFeature(FeatureType.VOICE)?.isPlugin() == true
    return pluginsObservable
      .take(1)
      .flatMapCompletable { plugins ->
        val plugin = plugins
          .filterIsInstance<CorePluginVoiceStream>()
          .firstOrNull()
        if (plugin != null && useCorePlugin) {
          rxScope?.runCoroutineToCompletable { plugin.setVoiceDetectionState(true) }
            ?: throw uninitializedScopeError
        } else {
          fallback
        }
      }
      .completableLogged(schedulerProvider, "enableVoice")
  }

  override fun getVoiceMode(): Single<VoiceMode> {
    return dataSource
      .getVoiceMode()
      .singleLogged(schedulerProvider, "getVoiceMode")
  }

  override fun getVoiceState(): Single<State> {
    val fallback = Single.defer { callGetVoiceState(this) }
    val useCorePlugin = deviceConfig.getFeature(FeatureType.VOICE)?.isPlugin() == true
    // There is no take(1) here; firstOrError keeps the first result and disposes the upstream, and
    // an upstream that completes empty yields a NoSuchElementException.
    return pluginsObservable
      .flatMapSingle { plugins ->
        val plugin = plugins
          .filterIsInstance<CorePluginVoiceStream>()
          .firstOrNull()
        if (plugin != null && useCorePlugin) {
          // The plugin's detection state is converted to the API's State through toState.
          rxScope?.runCoroutineToSingle { plugin.getVoiceDetectionState().toState() }
            ?: throw uninitializedScopeError
        } else {
          fallback
        }
      }
      .firstOrError()
      .singleLogged(schedulerProvider, "getVoiceState")
  }

  override fun observeVoiceState(): Observable<VoiceStreamState> {
    // Unlike the other fallbacks this is not deferred: dataSource.observeVoiceState() is invoked
    // immediately even when the plugin branch wins, and only its subscription depends on the
    // branch.
    val fallback = dataSource.observeVoiceState()
    val useCorePlugin = deviceConfig.getFeature(FeatureType.VOICE)?.isPlugin() == true
    // With take(1), switchMap sees one list and therefore produces exactly one inner stream.
    return pluginsObservable
      .take(1)
      .switchMap { plugins ->
        val plugin = plugins
          .filterIsInstance<CorePluginVoiceStream>()
          .firstOrNull()
        if (plugin != null && useCorePlugin) {
          // Each Boolean from the plugin flow maps true to ACTIVATED and false to DEACTIVATED; a
          // null scope yields an error Observable instead of a throw.
          rxScope?.flowToObservable(
            plugin.observeVoiceStreamState().map { isActive ->
              if (isActive) VoiceStreamState.ACTIVATED else VoiceStreamState.DEACTIVATED
            }
          ) ?: Observable.error(uninitializedScopeError)
        } else {
          fallback
        }
      }
      .observableLogged(schedulerProvider, "observeVoiceState")
  }

  override fun setVoiceMode(mode: VoiceMode): Completable {
    return dataSource
      .setVoiceMode(mode)
      .completableLogged(schedulerProvider, "setVoiceMode")
  }

  override fun startStream(): Completable {
    val fallback = Completable.defer { callStartStream(this) }
    val useCorePlugin = deviceConfig.getFeature(FeatureType.VOICE)?.isPlugin() == true
    return pluginsObservable
      .take(1)
      .flatMapCompletable { plugins ->
        val plugin = plugins
          .filterIsInstance<CorePluginVoiceStream>()
          .firstOrNull()
        if (plugin != null && useCorePlugin) {
          rxScope?.runCoroutineToCompletable { plugin.startStreaming() }
            ?: throw uninitializedScopeError
        } else {
          fallback
        }
      }
      .completableLogged(schedulerProvider, "startStream")
  }

  override fun stopStream(): Completable {
    val fallback = Completable.defer { callStopStream(this) }
    val useCorePlugin = deviceConfig.getFeature(FeatureType.VOICE)?.isPlugin() == true
    return pluginsObservable
      .take(1)
      .flatMapCompletable { plugins ->
        val plugin = plugins
          .filterIsInstance<CorePluginVoiceStream>()
          .firstOrNull()
        if (plugin != null && useCorePlugin) {
          rxScope?.runCoroutineToCompletable { plugin.stopStreaming() }
            ?: throw uninitializedScopeError
        } else {
          fallback
        }
      }
      .completableLogged(schedulerProvider, "stopStream")
  }

  /**
   * These helpers take the facade explicitly so the static functions can reach its private
   * dataSource for the deferred fallbacks.
   */
  companion object {
    /** The deferred data-source fallbacks used when no plugin handles the call. */
    @JvmStatic
    fun callStartStream(facade: VoiceApiFacade): Completable = facade.dataSource.startStream()

    @JvmStatic
    fun callGetVoiceState(facade: VoiceApiFacade): Single<State> = facade.dataSource.getVoiceState()

    @JvmStatic
    fun callStopStream(facade: VoiceApiFacade): Completable = facade.dataSource.stopStream()

    @JvmStatic
    fun callDisableVoice(facade: VoiceApiFacade): Completable = facade.dataSource.disableVoice()

    @JvmStatic
    fun callEnableVoice(facade: VoiceApiFacade): Completable = facade.dataSource.enableVoice()
  }
}
