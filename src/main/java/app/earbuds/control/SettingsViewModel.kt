package app.earbuds.control

import app.build.AppConfig
import app.build.SchedulerProvider
import app.di12.AudioModel
import app.logs.DebugInfoRepository
import app.platform.ResourceLoader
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
    internal val deviceRepository: DeviceRepository,
    val resourceLoader: ResourceLoader,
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

    lateinit var debugInfoRepository: DebugInfoRepository
    lateinit var appConfig: AppConfig
    lateinit var appProperties: DeviceProfile
    lateinit var schedulerProvider: SchedulerProvider

    /** Results of the last loads of the experience configuration and of the device feedback one. */
    var featureUpdateJob: Any? = null
    var featureUpdateTask: Any? = null

    /** The running subscription of the device observation, if any. */
    var pendingSubscription: Disposable? = null

    private fun capabilities() = AudioModel.instance.getDevice().capabilities

    val hiFiCapability: HiFiCapability?
        get() = capabilities()[HiFiCapability::class.java] as? HiFiCapability

    val wearDetectionCapability: WearDetectionCapability?
        get() = capabilities()[WearDetectionCapability::class.java] as? WearDetectionCapability

    val acousticFeedbackCapability: AcousticFeedbackCapability?
        get() = capabilities()[AcousticFeedbackCapability::class.java] as? AcousticFeedbackCapability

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
            isDeviceConnected = capabilities().isNotEmpty(),
            showHeadphonesSection = capabilities().isNotEmpty(),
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

    override fun onCleared() {
        pendingSubscription?.dispose()
        super.onCleared()
    }
}
