/*
 * Turns device battery readings into media-streaming and phone-call time predictions, and
 * publishes them with the BridaNix panel state through one MutableStateFlow. Construction marks
 * the state as loading, starts collecting device state, and subscribes to the BridaNix fragment
 * key and visibility. Every collector runs in the viewModelScope with an added exception handler.
 * The first reading also fixes the full-charge estimates that later readings are scaled against.
 * Each update copies the current state and replaces only its own fields, so the predictions and
 * the panel fields do not overwrite each other.
 */
package app.battery3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.StreamType
import app.battery5.BatteryPredictionHours
import app.battery5.PairValue
import app.battery5.SheetAction
import app.battery5.SingleValue
import app.di.AppComponent
import app.crosssell.BridaNixKey
import app.battery3.BatteryPredictionMath as AppUtils
import app.transport.dispatch.BridaNixProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.battery3.BatteryPredictionMath as ThemeSetup

class SuperhearingViewModel : ViewModel(), CoroutineScope {

    // The role (id 5) of the app.partner.CoroutineErrorHandler grab-bag.
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        app.core2.CommonHelpers.reportThrowable(throwable, app.di12.AppContainer.errorReporter)
        app.logging.Logger2.shared.errorWithCause("Error in BatteryPredictionViewModel", throwable)
    }

    /**
     * Double.MIN_VALUE marks the full-charge estimates as not yet computed; applyBatteryLevel
     * fills them in on the first reading.
     */
    private var gainEstimates = BatteryPredictionHours(Double.MIN_VALUE, Double.MIN_VALUE)

    /**
     * With WhileSubscribed, the upstream event flow is collected only while at least one collector
     * is subscribed, and all of them share that one collection.
     */
    val modeFlow = AppComponent.instance.repositories().eventManagerProvider.eventManager.flow
        .shareIn(this, SharingStarted.WhileSubscribed())

    val uiState = MutableStateFlow(
        BatteryPredictionState(
            isLoading = false,
            mediaPrediction = Pair(0, PredictionLevel.LOW),
            mediaTimeRemaining = Pair(0, 0),
            telephonyPrediction = Pair(0, PredictionLevel.LOW),
            telephonyTimeRemaining = Pair(0, 0),
            true,
            null
        )
    )

    init {
        // Loading stays true until applyBatteryLevel handles the first device reading.
        uiState.value = getUiState().copy(isLoading = true)
        launch {
            observeDeviceFlow()
        }
        val deviceSettings = BridaNixProvider.instance.component().states.value
        deviceSettings.selectedFragment.onEach { key -> uiState.value = getUiState().copy(bridaNixFragment = key as BridaNixKey?) }.launchIn(this)
        deviceSettings.visible.onEach { flag -> uiState.value = getUiState().copy(showBridaNix = flag as Boolean) }.launchIn(this)
    }

    /**
     * The getter reads coroutineExceptionHandler on each access, so that field must stay declared
     * above modeFlow and init, which already use this scope during construction.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + coroutineExceptionHandler

    /**
     * launchIn returns at once, and the readings are collected in a separate coroutine of this
     * scope. A reading that is not a SheetAction fails the cast and reaches the exception handler.
     */
    suspend fun observeDeviceFlow() {
        AppComponent.instance.repositories().deviceStateLoader.loadDeviceState()
            .onEach { batteryLevel -> applyBatteryLevel(batteryLevel as SheetAction) }
            .launchIn(this)
    }

    fun applyBatteryLevel(deviceInfo: SheetAction) {
        // Only the media value is checked, so both full-charge estimates are computed together,
        // once, from the kind of the first reading.
        if (gainEstimates.mediaPredictionHours == Double.MIN_VALUE) {
            // Levels of a fully charged device of the same kind, used as the scale for the progress level
            val fullLevels = if (deviceInfo is SingleValue) {
                Triple(-1, -1, 100)
            } else if (deviceInfo is PairValue) {
                Triple(100, 100, -1)
            } else {
                Triple(-1, -1, -1)
            }
            gainEstimates = BatteryPredictionHours(
                ThemeSetup.calculateBatteryPrediction(
                    fullLevels.first, fullLevels.second, fullLevels.third, fullLevels.first > 4 && fullLevels.second > 4, StreamType.MUSIC_STREAMING),
                ThemeSetup.calculateBatteryPrediction(
                    fullLevels.first, fullLevels.second, fullLevels.third, fullLevels.first > 4 && fullLevels.second > 4, StreamType.PHONE_CALL))
        }
        // For PairValue(50, 30) the levels are (50, 30, -1) and the flag is true. PairValue(3, 80)
        // gives false because the flag needs both side levels above 4. A SingleValue always gives
        // false, since its side levels are -1.
        val deviceLevels = if (deviceInfo is SingleValue) {
            Triple(-1, -1, deviceInfo.value)
        } else if (deviceInfo is PairValue) {
            Triple(deviceInfo.first, deviceInfo.second, -1)
        } else {
            Triple(-1, -1, -1)
        }
        val deviceMedia = ThemeSetup.calculateBatteryPrediction(deviceLevels.first, deviceLevels.second, deviceLevels.third,
            deviceLevels.first > 4 && deviceLevels.second > 4, StreamType.MUSIC_STREAMING)
        val deviceTele = ThemeSetup.calculateBatteryPrediction(deviceLevels.first, deviceLevels.second, deviceLevels.third,
            deviceLevels.first > 4 && deviceLevels.second > 4, StreamType.PHONE_CALL)
        // progressLevel scales the current hours against the full-charge hours for the same stream
        // type, giving a (number, PredictionLevel) pair.
        val mediaPrediction = AppUtils.progressLevel(deviceMedia, gainEstimates.mediaPredictionHours)
        val mediaTimeRemaining = AppUtils.roundDurationMinutes(deviceMedia)
        val telephonyPrediction = AppUtils.progressLevel(deviceTele, gainEstimates.telephonyPredictionHours)
        val telephonyTimeRemaining = AppUtils.roundDurationMinutes(deviceTele)
        uiState.value = getUiState().copy(
            isLoading = false,
            mediaPrediction = mediaPrediction,
            mediaTimeRemaining = mediaTimeRemaining,
            telephonyPrediction = telephonyPrediction,
            telephonyTimeRemaining = telephonyTimeRemaining
        )
    }

    /**
     * Returns the latest snapshot; callers copy it and write the copy back, which replaces the
     * whole value.
     */
    fun getUiState() = uiState.value
}
