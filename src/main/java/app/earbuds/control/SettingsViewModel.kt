package app.earbuds.control

import app.build.AppConfig
import app.build.SchedulerProvider
import app.di12.AudioModel
import app.logs.DebugInfoRepository
import analytics.AnalyticsController
import androidx.lifecycle.SavedStateHandle
import app.build.CoroutineDispatchers
import app.device.DeviceStateProvider
import app.device.GetDeviceIdsUseCase
import app.diagnostics.DiagnosticsBuilder
import app.dispatch3.Dispatcher
import app.dispatch3.TaggedDelegate
import feedback.UserFeedbackPreferences
import app.rentenia.session.DeviceRepository
import app.ui4.ObservableBaseFragment
import com.rentenia.earbuds.domain.contracts.capabilities.AcousticFeedbackCapability
import com.rentenia.earbuds.domain.contracts.capabilities.HiFiCapability
import com.rentenia.earbuds.domain.contracts.capabilities.WearDetectionCapability
import devices.DeviceProfile
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the settings screen: its UI state, the one-off events it sends to the screen
 * (ProgressCallback), and the capabilities of the connected headset that its toggles change.
 * The debug and configuration collaborators are handed in by the view model factory.
 */
class SettingsViewModel internal constructor(
    val appConfig: AppConfig,
    val appProperties: DeviceProfile,
    val analyticsTracker: DeviceStateProvider,
    val deviceStateProvider: DeviceStateProvider,
    val facade: AnalyticsController,
    val presenter: AnalyticsController,
    val initState: AnalyticsController,
    var schedulerProvider: SchedulerProvider,
    val coroutineDispatchers: CoroutineDispatchers,
    val savedStateHandle: SavedStateHandle,
    internal val deviceRepository: DeviceRepository,
    val userFeedbackPreferences: UserFeedbackPreferences,
    val taggedDelegate: TaggedDelegate,
    val capabilityRegistry: Dispatcher,
    val getDeviceIdsUseCase: GetDeviceIdsUseCase,
    /** The capabilities of the headset connected when the screen opened; null when it has none. */
    val hiFiCapability: HiFiCapability?,
    val acousticFeedbackCapability: AcousticFeedbackCapability?,
    val wearDetectionCapability: WearDetectionCapability?,
    val diagnosticsBuilder: DiagnosticsBuilder,
    val debugInfoRepository: DebugInfoRepository,
) : ObservableBaseFragment() {

    /** The dispatchers the toggles switch to. */
    class Dispatchers2(val main: CoroutineDispatcher, val io: CoroutineDispatcher)

    val dispatchers = Dispatchers2(Dispatchers.Main, Dispatchers.IO)

    /** The screen's state; starts as a disconnected device. */
    val uiState = MutableStateFlow(UiState())

    /** One-off events for the screen; an event sent while nobody collects waits in the buffer. */
    val navigationEvents = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The same events, under the name the screen reads. */
    val events: MutableSharedFlow<Any> get() = navigationEvents

    /** Results of the last loads of the experience configuration and of the device feedback one. */
    var featureUpdateJob: Any? = null
    var featureUpdateTask: Any? = null

    /** The running subscription of the device observation, if any. */
    var pendingSubscription: Disposable? = null

    /**
     * Reads the connected headset again: whether one is connected, and which headset toggles its
     * capabilities allow. The previous observation is dropped.
     */
    fun observe(schedulers: SchedulerProvider) {
        pendingSubscription?.dispose()
        pendingSubscription = null
        schedulerProvider = schedulers
        val current = uiState.value
        val section = current.headphonesSection
        uiState.value = current.copy(
            isDeviceConnected = hasCapabilities(),
            showHeadphonesSection = hasCapabilities(),
            headphonesSection = HeadphonesSection(
                section.isRenameHeadphonesVisible,
                section.showVoiceControlToggle,
                section.showFactoryReset,
                section.showVoiceLanguage,
                wearDetectionCapability != null,
                hiFiCapability != null,
                acousticFeedbackCapability != null,
                section.shouldShowDeviceFeedback,
            ),
        )
    }

    private fun hasCapabilities() = AudioModel.instance.getDevice().capabilities.isNotEmpty()

    override fun onCleared() {
        pendingSubscription?.dispose()
        super.onCleared()
    }
}
