/*
 * Backs an equalizer screen: it holds Compose state with the preset list, the current page
 * (landing, custom preset editor, saving) and cross-sell fragment data, and exposes click and
 * band-change handlers. The init block enables the feature, starts collecting presets and mediator
 * flows, caches the band step count and registers a feature-open event. Opening a custom preset
 * starts a debounced pipeline in which band edits go into editFlow and the latest one is saved
 * after a quiet period. Leaving the editor with unsaved edits restores the preset captured on
 * entry, while an explicit save stops the pipeline, waits for any save in flight and then
 * persists.
 */
package com.rentenia.feature.equalizer.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appkit2.AnalyticsEvent
import app.appkit2.FeatureId
import app.appkit2.FreeProductState
import app.appkit2.PermissionGranted
import app.appkit2.PricingModel
import app.di12.AppContainer
import app.events.featureOpenEvent as createFeatureOpenEvent
import logging.Logger
import app.core2.CommonHelpers
import com.rentenia.feature.equalizer.Equalizer
import com.rentenia.feature.equalizer.domain.dto.EqPreset
import com.rentenia.feature.equalizer.domain.dto.EqualizerEvents
import com.rentenia.feature.equalizer.domain.service.BridaNixFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class EqualizerViewModel : ViewModel(), CoroutineScope {

    /**
     * Every launch in this class runs in viewModelScope plus the handler, so coroutines are
     * cancelled with the ViewModel and uncaught exceptions go to onError; errorHandler must be
     * initialised before inwardEvents and init use this scope, which its declaration order
     * ensures.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + errorHandler

    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        onError(throwable)
    }

    sealed interface Page {
        data object Landing : Page
        /**
         * preset is the edited copy and initialPreset the value on entry, which is written back
         * when leaving with showSaveButton still true.
         */
        data class CustomPreset(
            val steps: Int = 10,
            val preset: EqPreset,
            val initialPreset: EqPreset, // used to keep track which values are default
            val showSaveButton: Boolean = false,
        ) : Page

        data object Saving : Page
    }

    var state: State by mutableStateOf(State())
        private set

    /**
     * The upstream is collected only while at least one subscriber is active.
     */
    val inwardEvents = Equalizer.frameworkModule.observeEqualizerEventsUseCase()
        .shareIn(
            this,
            SharingStarted.WhileSubscribed(),
        )

    data class State(
        val isLoading: Boolean = false,
        val presets: List<EqPreset> = emptyList(),
        val showBridaNix: Boolean = true,
        val bridaNixFragment: BridaNixFragment? = null,
        val page: Page = Page.Landing,
        val isAudioStreamRequired: Boolean = false,
    )

    private var editJob: Job? = null

    private var editObserveJob: Job? = null

    private var steps: Int = 10

    /**
     * With replay 0, values emitted while no collector is active are not kept; the large buffer
     * lets tryEmit succeed without suspending.
     */
    private val editFlow = MutableSharedFlow<EqPreset>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    /**
     * Set when a debounced preset arrives during a save; that value is not saved directly, and the
     * page's current preset is re-emitted once the save ends.
     */
    private var editSkipped = false

    /**
     * Null unless the editor has unsaved changes, so the exit handlers restore nothing otherwise.
     */
    private fun getCurrentCustomPreset() = (state.page as? Page.CustomPreset)
        ?.takeIf { it.showSaveButton }
        ?.initialPreset

    private fun observeCustomPresetChanges() {
        val frameworkModule = Equalizer.frameworkModule
        // Cancelling the previous collector keeps a second entry into the editor from running two
        // save pipelines.
        editObserveJob?.cancel()
        editObserveJob = editFlow
            .debounce(EDIT_DEBOUNCE_MILLIS)
            .onEach { preset ->
                // While a save is running, remember to re-emit the latest preset once it finishes
                if (editJob?.isActive == true) {
                    editSkipped = true
                } else {
                    // Example: edits at 0 ms and 500 ms give one save of the second edit at 1200
                    // ms; a debounced value at 2000 ms while that save runs only sets the flag,
                    // and the page preset is re-emitted after the save.
                    editJob = launch {
                        frameworkModule.savePresetUseCase(preset)
                        val currentPage = state.page
                        if (editSkipped && currentPage is Page.CustomPreset) {
                            // The page preset is used rather than the skipped value because it
                            // holds the newest edit.
                            editFlow.tryEmit(currentPage.preset)
                            editSkipped = false
                        }
                    }
                }
            }.launchIn(this)
    }

    private fun onError(throwable: Throwable) {
        CommonHelpers.reportThrowable(throwable, AppContainer.appKit)
        Logger.errorWithCause("Error in EqualizerViewModel", throwable)
    }

    init {
        val frameworkModule = Equalizer.frameworkModule
        state = state.copy(
            isAudioStreamRequired = frameworkModule.isAudioStreamRequiredUseCase(),
        )
        launch {
            frameworkModule.enableEqualizerFeatureUseCase()
            // The preset collection runs as a child coroutine, so reading the step count does not
            // wait for it.
            frameworkModule.observePresetsUseCase()
                .onEach {
                    state = state.copy(presets = it)
                }.launchIn(this)
            // Until this returns, CustomPreset pages built in onBandChange use the default of 10.
            steps = frameworkModule.getBandStepsUseCase()

            // Get feature details within the coroutine scope
            val equalizerFeature = AppContainer.appKit.getExperiences()
                .firstOrNull { it.id == FeatureId.EQ.id }
                ?.toModel()

            equalizerFeature?.let {
                // Skipped when no EQ experience is found; pricing is FREE for FreeProductState and
                // ONE_TIME_PURCHASE otherwise, and the last argument is true when addedAt is
                // empty.
                AppContainer.appKit.registerObserver(
                    createFeatureOpenEvent(
                        "equaliser",
                        true,
                        FeatureId.EQ.id,
                        if (it.status is FreeProductState) PricingModel.FREE
                        else PricingModel.ONE_TIME_PURCHASE,
                        null,
                        it.addedAt.isEmpty()
                    )
                )
            }
        }
        // Delegate cross-selling state to BridaNixMediator
        val bridaNixMediator = frameworkModule.bridaNixMediator
        bridaNixMediator.bridaNix
            .onEach { fragment ->
                state = state.copy(bridaNixFragment = fragment)
            }
            .launchIn(this)

        bridaNixMediator.bridaNixVisibility
            .onEach { visible ->
                state = state.copy(showBridaNix = visible)
            }
            .launchIn(this)
    }

    private suspend fun restorePreset(preset: EqPreset) {
        // Presets whose index is not in the current list are not written back.
        state.presets.find { it.presetIndex == preset.presetIndex } ?: return
        // Stopping the pipeline and joining the running save makes the restored preset the last
        // write, so a pending edit cannot overwrite it.
        editObserveJob?.cancel()
        editJob?.join()
        Equalizer.frameworkModule.savePresetUseCase(preset)
        if (state.page is Page.CustomPreset) {
            state = state.copy(
                page = (state.page as Page.CustomPreset).copy(showSaveButton = false),
            )
        }
    }

    fun onBackClick() {
        val initialPreset = getCurrentCustomPreset()
        // The page switches at once; isLoading stays true until the restore finishes.
        state = state.copy(
            isLoading = true,
            page = Page.Landing,
        )
        launch {
            initialPreset?.let { restorePreset(it) }
            state = state.copy(
                isLoading = false,
            )
        }
    }

    fun onBandChange(
        id: Int,
        value: Int,
    ) {
        val currentPage = state.page as? Page.CustomPreset ?: return
        val oldPreset = currentPage.preset
        // id is the band's position in the list: id 2 with value 5 sets the third band's gain to
        // 5.
        val newBands = oldPreset.bands.mapIndexed { index, band ->
            if (index == id) {
                band.copy(gain = value)
            } else {
                band
            }
        }
        val newPreset = oldPreset.copy(
            bands = newBands,
        )
        // showSaveButton becomes true here, which later makes the exit handlers restore
        // initialPreset.
        state = state.copy(
            page = Page.CustomPreset(
                steps = steps,
                preset = newPreset,
                initialPreset = currentPage.initialPreset,
                showSaveButton = true,
            ),
        )
        launch {
            editFlow.emit(newPreset)
        }
    }

    fun onCloseClick() {
        val initialPreset = getCurrentCustomPreset()
        state = state.copy(
            isLoading = true,
        )
        // Launched in the framework module's scope, outside viewModelScope; the Dismiss event is
        // dispatched without waiting for the restore.
        Equalizer.frameworkModule.scope.launch {
            initialPreset?.let { restorePreset(it) }
        }
        Equalizer.frameworkModule.dispatchEqualizerEventUseCase(EqualizerEvents.Dismiss)
    }

    fun onDismiss() {
        val initialPreset = getCurrentCustomPreset()
        Equalizer.frameworkModule.scope.launch {
            initialPreset?.let { restorePreset(it) }
        }
    }

    fun onPresetClick(
        preset: EqPreset,
    ) {
        launch {
            state = state.copy(
                isLoading = true,
            )
            // For a custom preset, both page fields come from the list entry with the same index;
            // first throws if none exists, which reaches errorHandler.
            Equalizer.frameworkModule.selectPresetUseCase(preset)
            // Track the selected EQ preset
            val analyticsEvent = AnalyticsEvent(
                "headphone_eq",
                mapOf(
                    "eq_type" to preset.presetIndex,
                ),
            )
            AppContainer.appKit.registerObserver(analyticsEvent)
            state = state.copy(
                page = if (preset.isCustom) {
                    observeCustomPresetChanges()
                    Page.CustomPreset(
                        preset = state.presets.first { it.presetIndex == preset.presetIndex },
                        initialPreset = state.presets.first { it.presetIndex == preset.presetIndex },
                    )
                } else {
                    Page.Landing
                },
                isLoading = false,
            )
        }
    }

    fun onSavePreset(
        preset: EqPreset,
    ) {
        // Only acts when the editor has unsaved changes.
        if ((state.page as? Page.CustomPreset)?.showSaveButton != true) return
        launch {
            state = state.copy(
                page = Page.Saving,
            )
            // Same ordering as restorePreset, so no debounced edit lands after the explicit save.
            editObserveJob?.cancel()
            editJob?.join()
            Equalizer.frameworkModule.savePresetUseCase(preset)
            state = state.copy(
                page = Page.Landing,
            )
        }
        // Dispatched right away, without waiting for the save coroutine.
        AppContainer.appKit.dispatch(PermissionGranted.INSTANCE)
    }

    companion object {
        /**
         * Quiet period in milliseconds before a band edit is saved.
         */
        const val EDIT_DEBOUNCE_MILLIS: Long = 700
    }
}
