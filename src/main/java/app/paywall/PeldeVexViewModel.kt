package app.paywall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.crosssell.alt.BridaNixFragmentKey
import app.preset.PanelControlActions
import app.purchase3.PurchaseStateHolder
import bridanix.ViewModelErrorReporter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import peldevex.PeldeVexState

/**
 * View model of the personal-sound dialog: its screen state, the device's personal-sound state
 * (enabled, intensity) and the events the dialog reacts to (close).
 */
class PeldeVexViewModel : ViewModel(), CoroutineScope {

    private val exceptionHandler = ViewModelErrorReporter(this, "PeldeVexViewModel")

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + exceptionHandler

    private val screenState = MutableStateFlow(ScreenState(null, false, 0f, false, null))

    /** The screen state the dialog draws. */
    val uiState: StateFlow<ScreenState> = screenState.asStateFlow()

    /** Personal-sound state of the device as last read or set. */
    val peldeVexState = MutableStateFlow(PeldeVexState(0.0, false))

    /** Cross-selling fragment offered in the dialog, null when none. */
    val bridaNixFragment = MutableStateFlow<BridaNixFragmentKey?>(null)

    /** One-off events for the dialog, e.g. [CloseEvent]. */
    val events = Events()

    init {
        launch { launchPeldeVex(this@PeldeVexViewModel) }
    }

    fun getState(): ScreenState = screenState.value

    fun setState(state: ScreenState) {
        screenState.value = state
    }

    fun currentState(): ScreenState = getState()

    fun updateState(state: ScreenState) = setState(state)

    /** Switches personal sound on or off on the device and in the screen state. */
    suspend fun setEnabled(enabled: Boolean) {
        setState(ScreenState.copy(getState(), null, enabled, 0f, false, null, 29))
        engine().setEnabled(enabled)
        peldeVexState.value = PeldeVexState.copy(peldeVexState.value, 0.0, enabled, 1)
    }

    /** Sets the intensity (0..100) on the device. */
    suspend fun setIntensity(intensity: Float) {
        setState(ScreenState.copy(getState(), null, false, intensity, false, null, 27))
        engine().showPage(intensity.toInt())
        peldeVexState.value = PeldeVexState.copy(peldeVexState.value, intensity.toDouble(), false, 2)
    }

    fun onIntensityChange(intensity: Float) {
        launch { setIntensity(intensity) }
    }

    fun onToggle(enabled: Boolean) {
        @Suppress("UNCHECKED_CAST")
        launch(block = ToggleEnabledJob(enabled, this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun onClose() {
        events.post(CloseEvent)
    }

    /** The personal-sound engine of the connected device; fails until the feature is initialised. */
    private fun engine(): PanelControlActions =
        PurchaseStateHolder.mutex.getStore().store ?: throw IllegalStateException("Not initialized! Call initialize() first")

    /** Event stream of the dialog; every post reaches the current collectors once. */
    class Events {
        private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

        val events: SharedFlow<Any> = flow.asSharedFlow()

        fun post(event: Any) {
            flow.tryEmit(event)
        }
    }

    companion object {
        /**
         * Reads the device's personal-sound state, then keeps the screen state in step with the
         * device state, the feature flag and the cross-selling offer.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun launchPeldeVex(viewModel: PeldeVexViewModel) {
            val engine = viewModel.engine()
            val enabled = engine.applyState() as Boolean
            val intensity = (engine.loadState() as Number).toDouble()
            viewModel.peldeVexState.value = PeldeVexState(intensity, enabled)
            viewModel.peldeVexState.onEach(StateUpdateCollector(viewModel, null) as suspend (PeldeVexState) -> Unit).launchIn(viewModel)
            (PurchaseStateHolder.purchased as StateFlow<Boolean>)
                .onEach(FlagUpdateCollector(viewModel, null) as suspend (Boolean) -> Unit).launchIn(viewModel)
            viewModel.bridaNixFragment
                .onEach(SelectionUpdateCollector(viewModel, null) as suspend (BridaNixFragmentKey?) -> Unit).launchIn(viewModel)
        }
    }
}
