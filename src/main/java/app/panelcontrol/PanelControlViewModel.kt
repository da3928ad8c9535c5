package app.panelcontrol

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.bluetooth.ExperienceLibraryFirmware
import app.dashboard.DashboardUiState
import app.fota4.DelayedRestart
import app.fota4.ImmediateRestart
import app.levels.DefaultLevel
import com.rentenia.earbuds.presentation.fota.FotaDetails
import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import app.bluetooth.ExperienceLibraryManager
import app.rentenia.mi.AppDependencies
import app.device.sync.SyncTargetIdle
import app.di12.AppContainer
import app.logging.Logger2
import app.BrandThemeConfigurator as PanelRepository
import app.ui4.BaseViewModel
import app.media.AudioStateHolder
import com.rentenia.earbuds.domain.useCases.connection.ConnectionStatusProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import devices.DeviceProfile
import events.EventChannel
import javax.inject.Inject
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.launch
import voice.VoiceCommandService

@StabilityInferred(parameters = 0)
@HiltViewModel
class PanelControlViewModel @Inject constructor(
    private val repository: PanelRepository,
    private val experienceLibraryManager: ExperienceLibraryManager,
    private val connectionManager: AudioStateHolder,
    private val appProperties: DeviceProfile,
    private val connectionUseCase: ConnectionStatusProvider,
) : BaseViewModel() {

    val eventChannel = EventChannel<HearingModesViewModel>()

    private val navigation: MutableLiveData<NavDirections> = channel.EventChannel()

    /** Where the panel screen navigates next, once (PanelControlFragment navigates to each value; its view made again after the update does not reopen the intro). */
    val events: LiveData<NavDirections> get() = navigation

    // The required update last sent to the screen, so each home state repeat opens it only once.
    private var shownRequiredFota: ExperienceLibraryFirmware? = null

    /** A required firmware update in the home state opens the required-update screen. */
    fun onHomeState(state: DashboardUiState) {
        val fota = state.requiredFota ?: return
        if (fota == shownRequiredFota) return
        shownRequiredFota = fota
        navigation.value = OpenFota(FotaDetails(DelayedRestart, fota.url, fota.version.orEmpty(), DefaultLevel))
    }

    /**
     * Turns the panel's events into navigation until the caller's scope ends; the others go to
     * [observer] (the screen's PanelControlObserver kind 0: the single-earbud warning).
     */
    suspend fun load(observer: ((HearingModesViewModel) -> Unit)? = null) {
        eventChannel.collect { event ->
            when (event) {
                is SheetViewModel -> navigation.value = ActionOnlyNavDirections(2131363105)
                // A user-started update restarts at once; the required one above restarts later.
                is GoToFotaUpdate -> navigation.value =
                    OpenFotaInfo(FotaDetails(ImmediateRestart, event.url, event.version, DefaultLevel))
                else -> observer?.invoke(event) ?: Logger2.instance.debug("PanelControlViewModel | $event")
            }
        }
    }

    /** Back closes the topmost screen the panel opened on [parentFragmentManager], if any. */
    fun onBackPressed(parentFragmentManager: FragmentManager) {
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        }
    }

    /** Opens the experience the action names, as a press on its button would. */
    fun onAction(action: PanelControlAction, parentFragmentManager: FragmentManager) =
        launchTypeAction(ExperienceType(action.featureId), parentFragmentManager)

    /**
     * Returns at once. Events and the launch happen later in the coroutine.
     */
    fun launchTypeAction(type: ExperienceType, parentFragmentManager: FragmentManager) {
        launch {
            when (type.id) {
                FeatureId.BRAND_SPACE.id -> {
                    eventChannel.emit(SheetViewModel)
                }

                FeatureId.EQ.id -> {
                    // Any failure, including a missing service, falls back to false, and then EQ
                    // opens without the warning. A null service also makes the Boolean cast throw,
                    // which lands in the catch.
                    val eqRequiresBothEarbuds = try {
                        val service = AppContainer.instance.serviceRegistry()
                            .services[VoiceCommandService::class.java] as? VoiceCommandService
                        service?.executeCommand("eq.require.both.earbuds", arrayOf<Any>()) as Boolean
                    } catch (e: Exception) {
                        Logger2.error("Custom transfer eq.require.both.earbuds exception | PanelControlViewModel", e)
                        false
                    }
                    // Counts as connected only when the state flow yields a value without failing
                    val isConnected = try {
                        // Suspends until the check completes; a failed check (a disconnected or
                        // unknown earbud) throws, which counts as not connected.
                        connectionUseCase.observeState().await()
                        true
                    } catch (e: Exception) {
                        Logger2.error("Bluetooth not fully connected check | PanelControlViewModel", e)
                        false
                    }

                    // The warning needs both conditions. Either one alone lets EQ open normally.
                    if (!isConnected && eqRequiresBothEarbuds) {
                        eventChannel.emit(ShowSingleModeWarning())
                    } else {
                        processButtonType(type, parentFragmentManager)
                    }
                }

                else -> processButtonType(type, parentFragmentManager)
            }
        }
    }

    /**
     * Every path that does not end in an event comes here, EQ included.
     */
    suspend fun processButtonType(type: ExperienceType, parentFragmentManager: FragmentManager) {
        connectionManager.syncLegacyMods(updateIds = true, SyncTargetIdle)
        AppDependencies.sharedScope.launchExperience(
            type = type,
            parentFragmentManager = parentFragmentManager,
            launchForSharedScope = true,
        )
    }
}
