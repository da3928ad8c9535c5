/*
 * Routes equalizer calls either to an equalizer plugin or to the built-in general and auto EQ
 * APIs, and wraps each returned stream in logging on the scheduler provider. Each plugin-capable
 * call reads pluginsObservable and uses the first CorePluginEqualizer in the list, but only when
 * eqFeature reports isPlugin; otherwise it falls back to a deferred generalEqApi call. Plugin work
 * runs as coroutines through rxScope, and a missing scope is thrown as uninitializedScopeError.
 * Before the fallback path writes or selects a preset, it checks that the PresetIndex is a
 * PresetIndexImpl and that its index is among the known preset indices, which are fetched once and
 * kept in presetIndices.
 */
package com.rentenia.sdk.android.api.equalizer.feature

import rx.completableLogged
import rx.observableLogged
import rx.singleLogged
import rx.uninitializedScopeError
import app.scheduling2.SchedulerProvider
import calrelix.CoroutineRxScope
import com.rentenia.sdk.android.api.equalizer.feature.api.AutoEqApi
import com.rentenia.sdk.android.api.equalizer.feature.api.GeneralEqApi
import com.rentenia.sdk.android.api.equalizer.feature.api.ObserveTrackApi
import com.rentenia.sdk.android.api.equalizer.feature.domain.PresetIndexImpl
import com.rentenia.sdk.android.api.external.EqApi
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginEqualizer
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerPreset
import com.rentenia.sdk.android.api.model.eq.EqState
import com.rentenia.sdk.android.api.model.eq.Preset
import com.rentenia.sdk.android.api.model.eq.PresetIndex
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * eqFeature and rxScope may be null: a null eqFeature always selects the fallback branch, while a
 * null rxScope only matters once the plugin branch is chosen, where it raises
 * uninitializedScopeError.
 */
internal class EqApiFacade @Inject constructor(
    private val generalEqApi: GeneralEqApi,
    private val autoEqApi: AutoEqApi,
    private val observeTrackApi: ObserveTrackApi,
    private val schedulerProvider: SchedulerProvider,
    private val pluginsObservable: Observable<List<CorePlugin>>,
    private val rxScope: CoroutineRxScope?,
    private val pluginPresetMapper: Mapper<Preset, CoreEqualizerPreset>,
    private val eqFeature: Feature?
) : EqApi {

    /**
     * Null until validateIndex first fetches the preset indices; after that the stored list is
     * reused for every later validation instead of fetching again.
     */
    private var presetIndices: List<Int>? = null
    /**
     * Filled by activePreset's plugin branch only while empty, so the first plugin lookup
     * populates it and later lookups reuse it.
     */
    private val presetCache = mutableListOf<Preset>()

    /**
     * No plugin branch exists for the automatic EQ state; the call goes straight to autoEqApi.
     */
    override val automaticEQState: Single<State> get() {
        return autoEqApi.getAutomaticEQState()
            .singleLogged(schedulerProvider, "getAutomaticEQState")
    }

    override val EQState: Single<State> get() {
        val eqFeature = eqFeature
        // Deferred so generalEqApi.getEQState is only called when the fallback branch is actually
        // chosen, not when the getter builds the chain.
        val defaultSingle = Single.defer { fetchEqState(this) }
        // Each access builds a fresh chain; firstOrError keeps the result derived from the first
        // plugins list, and if pluginsObservable completes without emitting the Single fails with
        // NoSuchElementException.
        return pluginsObservable.flatMapSingle { plugins ->
            val plugin = plugins
                .filterIsInstance<CorePluginEqualizer>()
                .firstOrNull()
            // The plugin branch needs both an equalizer plugin in the list and
            // eqFeature.isPlugin() returning true.
            if (plugin != null && eqFeature?.isPlugin() == true) {
                rxScope?.runCoroutineToSingle {
                    // A non-null current preset id counts as ON; a null id means no preset is
                    // selected, so OFF is reported.
                    if (plugin.getCurrentPresetId() != null) State.ON else State.OFF
                } ?: throw uninitializedScopeError
            } else {
                defaultSingle
            }
        }.firstOrError()
            .singleLogged(schedulerProvider, "getEQState")
    }

    override fun setAutomaticEQState(state: State): Completable {
        return autoEqApi.setAutomaticEQState(state)
            .completableLogged(schedulerProvider, "setAutomaticEQState")
    }

    override val presets: Single<List<Preset>> get() {
        val eqFeature = eqFeature
        val defaultSingle = Single.defer { fetchPresets(this) }
        return pluginsObservable.flatMapSingle { plugins ->
            val plugin = plugins
                .filterIsInstance<CorePluginEqualizer>()
                .firstOrNull()
            if (plugin != null && eqFeature?.isPlugin() == true) {
                rxScope?.runCoroutineToSingle {
                    // Plugin presets are turned back into SDK presets with the mapper's
                    // reverseMap, one per plugin preset, in the plugin's order.
                    plugin.getPresets().map { pluginPresetMapper.reverseMap(it) }
                } ?: throw uninitializedScopeError
            } else {
                defaultSingle
            }
        }.firstOrError()
            .singleLogged(schedulerProvider, "getPresets")
    }

    override fun selectPreset(presetIndex: PresetIndex): Completable {
        val eqFeature = eqFeature
        val defaultCompletable = Completable.defer {
            validateAndSelectPreset(this, presetIndex)
        }
        // take(1) limits the write to the first plugins list; if pluginsObservable completes
        // without emitting, flatMapCompletable completes without calling the plugin or the
        // fallback.
        return pluginsObservable.take(1).flatMapCompletable { plugins ->
            val plugin = plugins
                .filterIsInstance<CorePluginEqualizer>()
                .firstOrNull()
            if (plugin != null && eqFeature?.isPlugin() == true) {
                rxScope?.runCoroutineToCompletable {
                    // The plugin receives the raw index on this branch; the type and
                    // registered-index checks are only run by the fallback.
                    plugin.setCurrentPresetId(presetIndex.index)
                } ?: throw uninitializedScopeError
            } else {
                defaultCompletable
            }
        }.completableLogged(schedulerProvider, "selectPreset")
    }

    override fun observeActivePreset(): Observable<EqState> {
        return generalEqApi.observeActivePreset()
            .observableLogged(schedulerProvider, "observeActivePreset")
    }

    override val activePreset: Single<Preset> get() {
        // Looks up the plugin's current preset id in the presets cached from the plugin.
        val eqFeature = eqFeature
        val defaultSingle = Single.defer { fetchActivePreset(this) }
        return pluginsObservable.flatMapSingle { plugins ->
            val plugin = plugins
                .filterIsInstance<CorePluginEqualizer>()
                .firstOrNull()
            if (plugin != null && eqFeature?.isPlugin() == true) {
                rxScope?.runCoroutineToSingle {
                    // A null current id means no preset is active, so the Single fails with
                    // MsdkException instead of returning a preset.
                    val currentId = plugin.getCurrentPresetId() ?: throw MsdkException("Equalizer is disabled")
                    if (presetCache.isEmpty()) {
                        presetCache.addAll(plugin.getPresets().map { pluginPresetMapper.reverseMap(it) })
                    }
                    // Matches by preset index: with current id 3 and cached indices [0, 1, 3] the
                    // third cached preset is returned, while an id absent from the cache fails
                    // with NoSuchElementException.
                    presetCache.first { it.currentPresetIndex.index == currentId }
                } ?: throw uninitializedScopeError
            } else {
                defaultSingle
            }
        }.firstOrError()
            .singleLogged(schedulerProvider, "getActivePreset")
    }

    override fun disableEQ(): Completable {
        val eqFeature = eqFeature
        val defaultCompletable = Completable.defer {
            disableEqDirect(this)
        }
        return pluginsObservable.take(1).flatMapCompletable { plugins ->
            val plugin = plugins
                .filterIsInstance<CorePluginEqualizer>()
                .firstOrNull()
            if (plugin != null && eqFeature?.isPlugin() == true) {
                rxScope?.runCoroutineToCompletable {
                    // Setting the preset id to null is how the plugin branch turns the equalizer
                    // off, which EQState then reports as OFF.
                    plugin.setCurrentPresetId(null)
                } ?: throw uninitializedScopeError
            } else {
                defaultCompletable
            }
        }.completableLogged(schedulerProvider, "disableEQ")
    }

    override fun savePreset(preset: Preset): Completable {
        val eqFeature = eqFeature
        val defaultCompletable = Completable.defer { savePresetDirect(this, preset) }
        return pluginsObservable.take(1).flatMapCompletable { plugins ->
            val plugin = plugins
                .filterIsInstance<CorePluginEqualizer>()
                .firstOrNull()
            if (plugin != null && eqFeature?.isPlugin() == true) {
                rxScope?.runCoroutineToCompletable {
                    val presetIndex = preset.currentPresetIndex.index
                    // Factory presets are not written here, so saving one completes without
                    // touching the plugin.
                    if (!preset.currentPresetIndex.isFactoryIndex) {
                        // Only the bands of the mapped CoreEqualizerPreset go to the plugin,
                        // addressed by the preset's own index.
                        val bands = pluginPresetMapper.map(preset).bands
                        plugin.updatePreset(presetIndex, bands, true)
                    }
                } ?: throw uninitializedScopeError
            } else {
                defaultCompletable
            }
        }.completableLogged(schedulerProvider, "savePreset")

    }

    override fun setPreset(preset: Preset): Completable {
        val eqFeature = eqFeature
        val defaultCompletable = Completable.defer { setPresetDirect(this, preset) }
        return pluginsObservable.take(1).flatMapCompletable { plugins ->
            val plugin = plugins
                .filterIsInstance<CorePluginEqualizer>()
                .firstOrNull()
            if (plugin != null && eqFeature?.isPlugin() == true) {
                rxScope?.runCoroutineToCompletable {
                    val presetIndex = preset.currentPresetIndex.index
                    // Same update as savePreset except that false is passed as updatePreset's last
                    // argument; a factory preset skips the update but is still selected below.
                    if (!preset.currentPresetIndex.isFactoryIndex) {
                        val bands = pluginPresetMapper.map(preset).bands
                        plugin.updatePreset(presetIndex, bands, false)
                    }
                    // Runs after the optional update, so for a custom preset the new bands are
                    // written before it becomes current.
                    plugin.setCurrentPresetId(presetIndex)
                } ?: throw uninitializedScopeError
            } else {
                defaultCompletable
            }
        }.completableLogged(schedulerProvider, "setPreset")
    }

    /**
     * Track updates pass through from observeTrackApi with only logging added.
     */
    override fun observeTrackInfo(): Observable<com.rentenia.sdk.android.api.model.mediaPlayer.Track> {
        return observeTrackApi.observeTrackInfo()
            .observableLogged(schedulerProvider, "observeTrackInfo")
    }

    // Known preset indices are cached after the first lookup.
    private fun validateIndex(index: PresetIndex): Single<List<Int>> {
        // Read once into a local; null means the index list has not been fetched yet.
        val indices = presetIndices
        return if (indices != null) {
            Single.just(indices)
        } else {
            // Derives the list from the presets getter, which may itself take the plugin branch,
            // and stores it as a side effect of the first successful fetch.
            presets.map { presets ->
                presets.map { it.currentPresetIndex.index }
                    .also { presetIndices = it }
            }
        }.doOnSuccess { registeredIndices ->
            if (!registeredIndices.contains(index.index)) {
                // Example: with registered indices [0, 1, 2], an index of 5 turns the success into
                // this error; on a match the list is passed on unchanged.
                throw MsdkException("Index not supported")
            }
        }
    }

    private fun validatePresetIndex(preset: Preset): Single<List<Int>> {
        // The type check runs first, and the index lookup is deferred behind it, so an index of
        // the wrong type fails without any preset fetch.
        return validatePresetIndexType(preset.currentPresetIndex).andThen(
            Single.defer {
                validatePresetIndexOf(this, preset)
            }
        )
    }

    private fun validatePresetIndexType(presetIndex: PresetIndex): Completable {
        // Anything other than PresetIndexImpl, such as a caller's own PresetIndex class, is
        // reported as an error Completable rather than thrown.
        return if (presetIndex !is PresetIndexImpl) {
            Completable.error(MsdkException("Invalid PresetIndex object. Creating custom PresetIndex implementations is not allowed"))
        } else Completable.complete()
    }

    companion object {
        // The Rx consumer RpcDeviceDataConsumer hands its value to the wrapped step.
        @JvmStatic
        fun `set$lambda$2`(fn: (Any?) -> Any?, value: Any?) {
            // Invokes fn with value and discards its return value.
            fn(value)
        }

        /** The deferred non-plugin sources of this facade. */
        @JvmStatic
        fun fetchEqState(facade: EqApiFacade): Single<State> = facade.generalEqApi.getEQState()

        @JvmStatic
        fun fetchPresets(facade: EqApiFacade): Single<List<Preset>> = facade.generalEqApi.getPresets()

        @JvmStatic
        fun fetchActivePreset(facade: EqApiFacade): Single<Preset> = facade.generalEqApi.getActivePreset()

        /**
         * Fallback of disableEQ; it involves no index, so no validation precedes it.
         */
        @JvmStatic
        fun disableEqDirect(facade: EqApiFacade): Completable = facade.generalEqApi.disableEQ()

        /** The fallback of [savePreset]: the index is validated before the preset is written. */
        @JvmStatic
        fun savePresetDirect(facade: EqApiFacade, preset: Preset): Completable =
            facade.validatePresetIndex(preset)
                .flatMapCompletable { savePresetAfterValidation(facade, preset, it) }

        /** The fallback of [setPreset]: the index is validated before the preset is written. */
        @JvmStatic
        fun setPresetDirect(facade: EqApiFacade, preset: Preset): Completable =
            facade.validatePresetIndex(preset)
                .flatMapCompletable { setPresetAfterValidation(facade, preset, it) }

        /** The deferred index lookup of validatePresetIndex, run after the type check. */
        @JvmStatic
        fun validatePresetIndexOf(facade: EqApiFacade, preset: Preset): Single<List<Int>> =
            facade.validateIndex(preset.currentPresetIndex)

        /** The fallback of [selectPreset] when no equalizer plugin handles it. */
        @JvmStatic
        fun validateAndSelectPreset(facade: EqApiFacade, presetIndex: PresetIndex): Completable =
            facade.validatePresetIndexType(presetIndex)
                .andThen(Completable.defer { selectPresetDirect(facade, presetIndex) })

        /**
         * Reached only after validateAndSelectPreset's type check; the index is then checked
         * against the registered indices before generalEqApi.selectPreset is called.
         */
        @JvmStatic
        fun selectPresetDirect(facade: EqApiFacade, presetIndex: PresetIndex): Completable =
            facade.validateIndex(presetIndex).flatMapCompletable {
                // Runs only when validateIndex succeeds; an unknown index ends the chain with its
                // MsdkException and no selection happens.
                selectPresetAfterValidation(facade, presetIndex, it)
            }

        /** Selects the preset once its index has been validated against the registered indices. */
        @JvmStatic
        fun selectPresetAfterValidation(facade: EqApiFacade, presetIndex: PresetIndex, indices: List<Int>): Completable =
            facade.generalEqApi.selectPreset(presetIndex)

        /** Writes the preset once its index has been validated against the registered indices. */
        @JvmStatic
        fun setPresetAfterValidation(facade: EqApiFacade, preset: Preset, indices: List<Int>): Completable =
            facade.generalEqApi.setPreset(preset)

        /**
         * On the savePresetDirect path this runs only after validatePresetIndex succeeds, so
         * generalEqApi.savePreset then only receives presets whose index passed both the type and
         * the registered-index checks.
         */
        @JvmStatic
        fun savePresetAfterValidation(facade: EqApiFacade, preset: Preset, indices: List<Int>): Completable =
            facade.generalEqApi.savePreset(preset)
    }
}
