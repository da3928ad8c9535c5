package app.language

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appkit2.FeatureId
import app.appkit2.PurchaseSource
import app.appkit2.UpgradeExperience
import com.rentenia.earbuds.WhiteLabelApp
import app.di12.AppContainer
import app.core2.CommonHelpers
import app.logging.Logger2
import kotlinx.coroutines.CoroutineExceptionHandler
import app.state.FlowChannels
import app.events.featureToggleEvent
import app.voice.VoiceControlDisableLambda
import app.voice.VoiceControlDispatchLambda
import app.voice.VoiceControlManager
import app.voice.VoiceControlRegistry
import app.voicecontrol2.EventManagerWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.voice3.BridaNixEntry
import app.voice3.BridaNixState
import app.di2.ServiceLocator
import ixmelin.VoiceControlRepositoryImpl
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Holds the voice control screen state in a mutable state holder and keeps it current from flows
 * launched in this view model's own scope.
 */
class VoiceControlViewModel : ViewModel(), CoroutineScope {
    // The VoiceControlViewModel role (id 8) of the app.partner.CoroutineErrorHandler grab-bag.
    val scopeHandler = CoroutineExceptionHandler { _, throwable ->
        Logger2.shared.errorWithCause("Error in VoiceControlViewModel", throwable)
        CommonHelpers.reportThrowable(throwable, AppContainer.errorReporter)
    }

    // Adds this view model's error handler to the context, so failures in coroutines launched
    // here reach it.
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + scopeHandler

    // Events are shared only while something subscribes, so all collectors attach to one
    // upstream collection. (The voice-control config's event manager wrapper is its
    // stateFlowHandler lazy; its output channel carries the events.)
    val uiState: SharedFlow<Any?> =
        ((VoiceControlManager.config.stateFlowHandler.value as EventManagerWrapper).eventManager as FlowChannels)
            .output.shareIn(this, SharingStarted.WhileSubscribed())

    // Starting state before any flow emits: an empty item list and no cross-selling config.
    val state: MutableState<State> =
        mutableStateOf(State(true, true, emptyList(), false, false, false, false, false, true, null))

    /** The voice-control services the command list reads (its command-resources mapper). */
    val screenLazy: Lazy<ServiceLocator> = lazy { VoiceControlManager.config }

    init {
        // The switch and the command list follow whether voice control is on and the command
        // sections of the applied and the supported configuration (the compiled view model's
        // combined flow).
        val repository = VoiceControlManager.config.getUseCases() as VoiceControlRepositoryImpl
        combine(VoiceControlManager.getRecognitionFlow(), commandSectionsFlow(repository), CommandType2(this, repository.getProperties()))
            .launchIn(this)
        // The cross-sell slot, which the voice-control experience fills through BridaNixController
        // (the config's resourceProvider state): the fragment it shows and whether it is shown.
        val bridaNix = VoiceControlManager.config.resourceProvider.value as BridaNixState
        bridaNix.entryFlow
            .onEach { entry -> state.value = state.value.copy(bridaNixFragment = (entry as BridaNixEntry?)?.let(::bridaNixView)) }
            .launchIn(this)
        bridaNix.visible
            .onEach { visible -> state.value = state.value.copy(showBridaNix = visible) }
            .launchIn(this)
        // The open event and the upgrade prompt are loaded once the view model is set up.
        launch { loadVoiceControl(this@VoiceControlViewModel) }
    }

    fun enableVoiceControl() {
        // Updates the state first, then launches the extra configuration, so the screen changes
        // without waiting for it.
        state.value = state.value.copy(isLoading = true)
        VoiceControlManager.launchAdditionalConfig()
        // Switches voice control on in the application-wide scope (the manager queues the
        // enable), as the switch's off branch queues the disable.
        @Suppress("UNCHECKED_CAST")
        WhiteLabelApp.applicationScope.launch(block = VoiceControlDispatchLambda(2, null) as suspend CoroutineScope.() -> Unit)
        // Tracking is sent on every call, even when voice control was already on.
        AppContainer.tracker.track(
            featureToggleEvent(true, "voice-control", FeatureId.VOICE_CONTROL.id, PurchaseSource.IN_APP)
        )
    }

    // The callbacks below carry the bodies of the compiled screen's merged invokers
    // (app.action.ActionInvoker kinds 8-12, app.dispatch.DispatchingLambda kind 17).

    /** The upgrade button: tracks the upgrade of extended voice control, whose paywall the kit opens. */
    fun onUpgradeClick() {
        AppContainer.tracker.trackUpgradeExperience(UpgradeExperience(FeatureId.EXTENDED_VOICE_CONTROL.id))
    }

    /** The enable dialog's deny button (and its dismiss request): closes the dialog. */
    fun onDialogDeny() {
        state.value = state.value.copy(showEnableVoiceControlDialog = false)
    }

    /** The enable dialog's confirm button. An exception from enabling leaves the dialog open. */
    fun onEnableVoiceControl() {
        enableVoiceControl()
        state.value = state.value.copy(showEnableVoiceControlDialog = false)
    }

    /** The "voice control is disabled" warning opens the enable dialog. */
    fun onVoiceControlDisabledWarningClick() {
        state.value = state.value.copy(showEnableVoiceControlDialog = true)
    }

    /**
     * The voice control switch. Switching off marks the state as updating and queues the disable
     * in the application-wide scope, so it outlives this sheet; then the toggle is tracked.
     */
    fun onToggleClicked(checked: Boolean) {
        if (checked) {
            enableVoiceControl()
        } else {
            state.value = state.value.copy(isLoading = true)
            @Suppress("UNCHECKED_CAST")
            WhiteLabelApp.applicationScope.launch(block = VoiceControlDisableLambda(2, null) as suspend CoroutineScope.() -> Unit)
            AppContainer.tracker.track(
                featureToggleEvent(false, "voice-control", FeatureId.VOICE_CONTROL.id, PurchaseSource.IN_APP)
            )
        }
    }

    /** The voice ID button: the compiled invoker does nothing but check its receiver. */
    fun onVoiceIdClick() {
    }

    override fun onCleared() {
        // The session is only touched once the registry has finished initializing.
        if (VoiceControlRegistry.initializedFlow.value) {
            // Resolves the lazily created session and only checks it for null.
            checkNotNull(VoiceControlManager.config.viewModelFactory.value)
        }
        super.onCleared()
    }
}
