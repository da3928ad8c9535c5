/*
 * Holds the spatial audio sheet's state and serves as its own coroutine scope, made of
 * viewModelScope plus an error reporter, so its coroutines end with the view model. Construction
 * fills in the supported modes and launches StartObserversLambda. The loaders in this package read
 * the state with getUiState and replace it with setUiState. setMode applies a mode, records an
 * analytics toggle event and updates the shown mode.
 */
package app.dialog

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appkit2.AnalyticsEvent
import app.appkit2.PermissionPending
import app.appkit2.PurchaseSource
import app.di12.AppContainer
import app.listening.ListeningMode
import app.spatial.SpatialAudioHolder
import bridanix.ViewModelErrorReporter
import com.rentenia.appkitapi.spatial.SpatialAudioState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SpatialAudioViewModel : ViewModel(), CoroutineScope {
    /**
     * Added to coroutineContext, so it is part of every coroutine this scope launches. It is
     * declared before stateFlow, whose shareIn reads coroutineContext during construction.
     */
    private val exceptionHandler = ViewModelErrorReporter(this, "SpatialAudioViewModel")

    /**
     * Compose state, so composables that read getUiState are recomposed when setUiState swaps the
     * value.
     */
    private val _uiState = mutableStateOf(
        SheetState(
            true,
            null,
            false,
            ListeningMode.OFF,
            false,
            false,
            emptyList()
        )
    )
    /**
     * The spatial-state collection started by JobStarter, which cancels the old job before
     * replacing it.
     */
    var job: Job? = null
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + exceptionHandler

    /**
     * With its defaults, WhileSubscribed starts collecting the event bus flow on the first
     * subscriber and stops as soon as the last one leaves. Nothing is replayed, so events sent
     * while no one listens are lost.
     */
    val stateFlow = SpatialAudioHolder.lock
        .get()
        .eventBusHolder
        .eventManager
        .flow
        .shareIn(
            scope = this,
            started = SharingStarted.WhileSubscribed()
        )

    init {
        val trackState = SpatialAudioHolder
            .lock
            .get()
            .renteniaSourceHolder.renteniaDataSource
            .current()
            .getSupportedStates()
            .map {
                // Exhaustive over the five SpatialAudioState values, so a new state needs a branch
                // here.
                when (it) {
                    SpatialAudioState.OFF -> ListeningMode.OFF
                    SpatialAudioState.HEAD -> ListeningMode.HEAD
                    SpatialAudioState.ROOM -> ListeningMode.ROOM
                    SpatialAudioState.NOT_AVAILABLE -> ListeningMode.NOT_AVAILABLE
                    SpatialAudioState.CALIBRATION_NEEDED -> ListeningMode.CALIBRATION_NEEDED
                }
            }
        setUiState(
            uiState = getUiState().copy(
                supportedStates = trackState
            )
        )

        // StartObserversLambda is the compiled suspend block that wires the observers and loaders.
        @Suppress("UNCHECKED_CAST")
        launch(block = StartObserversLambda(this@SpatialAudioViewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    fun getUiState() = _uiState.value

    fun setMode(mode: ListeningMode) {
        // Loading is shown at once, before the setter runs on a coroutine.
        setUiState(getUiState().copy(isLoading = true))
        launch {
            try {
                SpatialAudioHolder.lock.get().spatialStateSetter.setSpatialState(mode)
            } catch (e: Exception) {
                // A failed set clears loading and skips analytics, so the old mode is kept.
                setUiState(getUiState().copy(isLoading = false))
                return@launch
            }
            try {
                // Reported on the view model's scope, not as a child of this coroutine
                this@SpatialAudioViewModel.launch {
                    // For example, HEAD gives spatial-fixed-head. NOT_AVAILABLE and
                    // CALIBRATION_NEEDED give null, so no event is registered.
                    val origin = when (mode) {
                        ListeningMode.HEAD -> "spatial-fixed-head"
                        ListeningMode.ROOM -> "spatial-fixed-room"
                        ListeningMode.OFF -> "off"
                        else -> null
                    }
                    val event = origin?.let {
                        AnalyticsEvent(
                            "app_feature_toggle",
                            mapOf(
                                "feature_id" to "spatial.fw.feature.rentenia.com",
                                "feature_status" to it,
                                "feature_type" to "spatial-audio",
                                "feature_activation_mode" to PurchaseSource.IN_APP.parameterName
                            )
                        )
                    }
                    event?.let {
                        AppContainer.appKit.registerObserver(it)
                    }
                }
                // Runs right after the analytics coroutine starts, without waiting for it.
                // Failures inside that coroutine do not reach this catch.
                setUiState(
                    uiState = getUiState().copy(
                        isLoading = false,
                        spatialMode = mode
                    )
                )
            } catch (e: Exception) {
                setUiState(getUiState().copy(isLoading = false))
            }
        }
    }

    /**
     * Replaces the whole state. Callers build it by copying getUiState, so fields they leave out
     * keep their current values.
     */
    fun setUiState(uiState: SheetState) {
        _uiState.value = uiState
    }

    /** The sheet's UI events: [stateFlow]. */
    val events get() = stateFlow

    /**
     * The sheet's shortcut button: asks the kit to open the shortcuts screen for this feature
     * ([PermissionPending], which the experience's events handler answers with the shortcuts
     * screen), as app.dialog.DismissAction kind 0 sends it.
     */
    fun onShortcutClick() {
        // Sent through AppContainer.events, not through the app kit's registerObserver used for
        // analytics.
        AppContainer.events.dispatchEvent(PermissionPending.INSTANCE)
    }
}
