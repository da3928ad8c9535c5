package app.dashboard

import app.deviceinfo.DeviceProfileSetup
import app.dispatch3.TaggedDelegate
import app.holder2.DeviceManager
import app.media.MultiAdapter
import app.playback.isReady
import app.session.DeviceSessionRepository
import com.rentenia.sdk.android.api.model.device.EarbudsStatus
import connectionstate.getInteractorIfConnected
import connectionstate.isConnected
import headphone.playback.AppStateSnapshot
import headphone.playback.DeviceConnectionStatus
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable

// The steps of DashboardViewModel's chains (init, connectToDevice, observeBatteryState) that its
// first commit names through merged holders written nowhere (DashboardStateSync, kind 5 of a
// handler, FunctionToConsumerAdapter 28, DelegatingFunction 12, MultiAdapter.source): each one is
// the step that its place in the chain needs.

/**
 * The connection status the device card shows: whether one earbud or both are connected, as the
 * headset's earbuds status stream reports it.
 */
data class EarbudsConnection(val earbuds: EarbudsStatus) : DeviceConnectionStatus

/**
 * Maps the headset's earbuds status to the card's connection status (the view model's
 * observeBatteryState imports it as DelegatingFunction(12)).
 */
class EarbudsStatusMapping(val kind: Int) : (EarbudsStatus) -> DeviceConnectionStatus {
    override fun invoke(status: EarbudsStatus): DeviceConnectionStatus = EarbudsConnection(status)
}

/**
 * The earbuds-status role of the session use case (device session, schedulers;
 * ViewModelComponentImpl.taggedDelegate): the connected headset's earbuds status, one earbud or
 * both.
 */
class EarbudsStatusSource(private val delegate: TaggedDelegate) {
    fun observe(): Flow<EarbudsStatus> =
        (delegate.primary as DeviceSessionRepository).fetchApi()
            .flatMapObservable { api -> api.device.observeEarbudsStatus() }
            .asFlow()
}

/**
 * The session use case that MultiAdapter kind 7 wraps (app.di3.ProviderFactory case 4), as the
 * source of the card's connection status.
 */
val MultiAdapter.source: EarbudsStatusSource
    get() = EarbudsStatusSource(target as TaggedDelegate)

/**
 * The connected headset's device card ("get earbuds info for device"), read through the
 * connection manager that the dashboard's provider builds: the headset's Bluetooth name and device
 * info. No custom name is stored anywhere, the battery states stay null until a level is read and
 * the status is unknown until the earbuds status stream reports; the connection info is the
 * connected session. Blocking: the view model runs it in Single.fromCallable on the io scheduler.
 */
fun DeviceManager.loadDeviceProfile(): DeviceProfileSetup {
    val session = deviceApi as DeviceSessionRepository
    val name = session.fetchApi().flatMap { api -> api.device.deviceName }.blockingGet().name
    val deviceRepository = checkNotNull(repository) { "Connection | no device repository" }
    val state = eventBus.currentState()
    return DeviceProfileSetup(
        name = name,
        customName = null,
        device = deviceRepository.getDeviceInfo(),
        isSelected = isConnected(state, false),
        itemState = null,
        typeState = null,
        status = EarbudsConnection(EarbudsStatus.UNKNOWN),
        connectionInfo = getInteractorIfConnected(state),
    )
}

/**
 * connectToDevice's wait once the device card is loaded (the view model imports it as
 * DashboardViewModelHandler(this, 5)): the app states from the current one on, which the chain
 * filters for the first one in which the headset's experience library is up.
 */
class ExperienceLibraryWait(private val viewModel: DashboardViewModel, val kind: Int) :
    Function<DeviceProfileSetup, ObservableSource<AppStateSnapshot>> {
    override fun apply(profile: DeviceProfileSetup): ObservableSource<AppStateSnapshot> =
        viewModel.connectionProvider.repositoryState.asObservable()
}

/**
 * The headset is connected and its experience library is up (the filter after
 * [ExperienceLibraryWait]; FunctionToConsumerAdapter(28)).
 */
fun isExperienceLibraryUp(state: AppStateSnapshot): Boolean = state.isReady()

/**
 * The view model's collector of the app states (init): keeps the device card's connection info
 * on the connected session, null while no headset is connected, as showDisconnected clears it
 * (the card shows connected only with a session, so its tap asks to connect while the headset is
 * away), and follows the battery again once the session is back. No card is made here: one exists only once connectToDevice loaded it. [completion] is the
 * unused continuation slot of the form the view model builds it in.
 */
class DashboardStateSync(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (AppStateSnapshot) -> Unit {
    override suspend fun invoke(state: AppStateSnapshot) {
        val card = viewModel.deviceLiveData.value ?: return
        val session = getInteractorIfConnected(state)
        if (card.connectionInfo !== session) {
            viewModel.deviceLiveData.value = card.copy(connectionInfo = session, isSelected = session != null)
            if (session != null) viewModel.observeBatteryState()
        }
    }
}

/**
 * The guest device's card (guest mode, app.connect.GuestModeSetup): no headset session exists, so
 * the card is read from the device that the app kit has bound (app.guest.GuestDevice: its fixed
 * device info, named by its model as the kit names it, and its battery of 100).
 */
internal suspend fun DashboardViewModel.showGuestDevice() {
    val deviceRepository = checkNotNull(audioSettings.repository) { "Connection | no device repository" }
    val device = deviceRepository.getDeviceInfo()
    val battery = featureFlags.createGaltetoState(deviceRepository.getBatteryStatus(), device.isSingleDevice, device)
    deviceLiveData.value = DeviceProfileSetup(
        name = device.model,
        customName = null,
        device = device,
        isSelected = true,
        itemState = battery.second,
        typeState = battery.first,
        status = EarbudsConnection(EarbudsStatus.UNKNOWN),
        connectionInfo = null,
    )
}
