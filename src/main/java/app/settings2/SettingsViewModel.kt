package app.settings2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import device.RenteniaBoolReader
import device.RenteniaFloatReader
import device.RenteniaFloatWriter
import device.RenteniaStateWriter
import app.di12.AppContainer
import app.core2.CommonHelpers
import app.callbacks.AppUtils
import app.logging.Logger2
import kotlinx.coroutines.CoroutineExceptionHandler
import app.settings6.AppSingletons
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The ViewModel is its own CoroutineScope: launches run in viewModelScope plus the error handler,
 * so they are cancelled when the ViewModel is cleared.
 */
class SettingsViewModel : ViewModel(), CoroutineScope {
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        CommonHelpers.reportThrowable(throwable, AppContainer.errorReporter)
        Logger2.shared.errorWithCause("Error in RalvaViaViewModel", throwable)
    }
    private val uiState = mutableStateOf(
        ScreenState(
            isShortcutEnabled = AppContainer.rentaNex.getShortcutVolume() >= 6.0F,
            loading = false,
            preferredAssistant = null,
            isExperimentalChecked = false,
            experimentalCheckboxEnabled = false,
            settingsSoundEnabled = false,
            isSideTonesEnabled = false,
            sideTonesGain = 0.0F,
            isSideTonesSupported = true,
            ralvaViaFeatureStatus = null
        )
    )
    /**
     * Shared in this scope, so the upstream events are collected only while at least one
     * subscriber is active.
     */
    val settingsFlow =
        AppSingletons.lock.getRepository().observeEventsUseCase.value.eventManager.events.shareIn(this, SharingStarted.WhileSubscribed())

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + exceptionHandler

    /** The headset settings sheet's state (HeadsetSettingsFragment shows it, StartupCollector fills it). */
    private val sheetState = MutableStateFlow(State(false, true, null, false, false, false, false, 0.0F, false, null))

    init {
        // Runs after uiState, settingsFlow and sheetState exist, because initializers and init blocks
        // execute in declaration order.
        launch { StartupCollector(this@SettingsViewModel).invoke() }
    }

    fun getState(): ScreenState = uiState.value

    suspend fun loadSideToneLevel() {
        // The device read runs on the repository's dispatcher, and state is updated only after it
        // returns.
        val sideToneLevel = withContext(AppSingletons.lock.getRepository().getSideToneLevelUseCase.value.ralvaViaRepository.dispatchers.dispatcher) {
            RenteniaFloatReader(
                reader = AppSingletons.lock.getRepository().getSideToneLevelUseCase.value.ralvaViaRepository
            ).invoke()
        }
        setState(
            state = getState().copy(
                loading = false,
                sideTonesGain = sideToneLevel
            )
        )
    }

    suspend fun setSideToneLevel(value: Float) {
        withContext(AppSingletons.lock.getRepository().setSideToneLevelUseCase.value.ralvaViaRepository.dispatchers.dispatcher) {
            RenteniaFloatWriter(
                writer = AppSingletons.lock.getRepository().setSideToneLevelUseCase.value.ralvaViaRepository,
                value = value
            ).invoke()
        }
        setState(
            state = getState().copy(
                loading = false
            )
        )
    }

    suspend fun setSideToneEnabled(enabled: Boolean) {
        withContext(AppSingletons.lock.getRepository().setSideToneEnabledUseCase.value.ralvaViaRepository.dispatchers.dispatcher) {
            RenteniaStateWriter(
                writer = AppSingletons.lock.getRepository().setSideToneEnabledUseCase.value.ralvaViaRepository,
                value = enabled
            ).invoke()
        }
        // Reads the flag back from the device, so isSideTonesEnabled holds the value read back,
        // not only the one requested.
        loadBooleanSetting()
        setState(
            state = getState().copy(
                loading = false
            )
        )
    }

    suspend fun loadBooleanSetting() {
        val isSideToneEnabled = withContext(AppSingletons.lock.getRepository().getSideToneEnabledUseCase.value.ralvaViaRepository.dispatchers.dispatcher) {
            RenteniaBoolReader(
                reader = AppSingletons.lock.getRepository().getSideToneEnabledUseCase.value.ralvaViaRepository
            ).invoke()
        }
        setState(
            state = getState().copy(
                loading = false,
                isSideTonesEnabled = isSideToneEnabled
            )
        )
    }

    /**
     * Replaces the whole ScreenState, so callers build the new state by copying getState().
     */
    fun setState(state: ScreenState) {
        uiState.value = state
    }

    val state: StateFlow<State> get() = sheetState

    /** The app's events; the sheet closes on any of them. */
    val events get() = settingsFlow

    fun currentState(): State = sheetState.value

    fun updateState(state: State) {
        sheetState.value = state
    }

    /** Moving the slider only changes the shown gain. */
    fun setSideTonesGain(gain: Float) = updateState(currentState().copy(sideTonesGain = gain))

    /** A new value shows loading, is written to the headset and read back (SideToneEnabledCoroutine). */
    fun setSideTonesEnabled(enabled: Boolean) {
        if (currentState().sideTonesEnabled == enabled) return
        updateState(currentState().copy(loading = true))
        launch {
            SideToneEnabledCoroutine(this@SettingsViewModel, enabled).invoke()
            updateState(currentState().copy(loading = false, sideTonesEnabled = getState().isSideTonesEnabled))
        }
    }

    fun showVoiceControlDisabledDialog() = updateState(currentState().copy(showVoiceControlDisabledDialog = true))

    fun hideVoiceControlDisabledDialog() = updateState(currentState().copy(showVoiceControlDisabledDialog = false))

    /**
     * Ends the sheet's command load and follows voice control once it is set up: its call
     * commands (accept, reject) become the sheet's commands, and the warning shows while its
     * recognition is off (FlowFactory).
     */
    fun loadCommands() {
        AppUtils.createFlow(FlowFactory(this, 0)).launchIn(this)
        AppUtils.createFlow(FlowFactory(this, 1)).launchIn(this)
        updateState(currentState().copy(loading = false))
    }

    /** Reads the side-tone gain and switch from the headset into the sheet. */
    suspend fun loadSideTones() {
        loadSideToneLevel()
        loadBooleanSetting()
        val read = getState()
        updateState(currentState().copy(loading = false, sideTonesGain = read.sideTonesGain, sideTonesEnabled = read.isSideTonesEnabled))
    }

    /** The sheet's last reported scroll offset (reported while the user is not dragging). */
    val scrollOffset = MutableStateFlow(0)

    fun onScroll(offset: Int) {
        scrollOffset.value = offset
    }

    /** The sheet's navigation requests go to the kit like the store's (SheetAction). */
    fun openShortcuts() = AppContainer.plugins.open(ShortcutsDestination)

    fun showSideTonesInfo() = AppContainer.plugins.open(SideTonesInfoDestination)

    /** The voice-control dialog's confirmation text is dispatched to the kit as a message. */
    suspend fun sendMessage(text: String) = AppContainer.plugins.send(text)
}

/** The shortcuts screen as a destination the sheet opens. */
object ShortcutsDestination

/** The side-tones explanation as a destination the sheet opens. */
object SideTonesInfoDestination
