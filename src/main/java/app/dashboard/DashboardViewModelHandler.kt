/*
 * Supplies the dashboard view model's callbacks as one function object; the kind fixed at
 * construction selects the branch. Some branches update LiveData state, usually by copying the
 * current home or device state with one field changed. Others log errors and turn off loading, or
 * post navigation events. The rest return a value for the caller to chain: a filter Boolean, a
 * mapped list item, a Single, a battery mapping or a copied ExperienceState. Kinds 7 and 13 are
 * the same filter, and it rejects internet connection errors.
 */
package app.dashboard

import app.experience.ExperienceIdle
import app.experience.ExperienceState
import app.experience.GaltetoStatus
import app.experience.InternetConnectionError
import app.experience.LoadedLibrary
import app.experience.TrackingEvent
import app.experience.state.ExperienceStates
import extensions.requireValue
import app.levels.BatteryLevel
import app.levels.GaltetoState
import app.logging.AppLogger
import app.rx.RxConversions
import app.util.ScreenUtils
import com.rentenia.earbuds.presentation.models.GaltetoItemState
import com.rentenia.earbuds.presentation.models.GaltetoItemTypeState
import com.google.common.util.concurrent.n_2

/**
 * Branches that return Unit act only through side effects. The others return their computed value
 * in place of Unit.
 */
class DashboardViewModelHandler(val viewModel: DashboardViewModel, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 ignores p1 and posts a runnable to the UI handler.
                viewModel.uiHandler.post(DashboardRunnable(5))
                return Unit
            }
            1 -> {
                val status = p1 as GaltetoStatus
                val liveData = viewModel.galtetoState
                val current = liveData.value
                // If no device state exists yet, the status update is dropped with a warning and
                // no state is created.
                if (current == null) {
                    AppLogger.instance.warn("New state skipped because of null value!")
                } else {
                    liveData.value = current.copy(status = status)
                }
                return Unit
            }
            2 -> {
                val state = p1 as GaltetoState
                val mapper = viewModel.itemMapper
                val name = state.name
                var title = state.customName
                // With no custom name, the device name is used as the title.
                if (title == null) {
                    title = name
                }
                val screenInfo = mapper.screenInfo
                // The real name is shown as subtitle only when it differs from the displayed title.
                val subtitle = if (ScreenUtils.isTablet(screenInfo.context) || ScreenUtils.isLandscape(screenInfo.context)
                    || title.trim() == name.trim()
                ) null else name
                val device = state.device
                val isSelected = state.isSelected
                val itemState = state.itemState
                val typeState = state.typeState
                val status = state.status
                return GaltetoItem(itemState, typeState, title, subtitle, device, status, isSelected)
            }
            3 -> {
                val error = p1 as Throwable
                // An error while reading earbuds info puts the view model into waiting-for-device
                // mode instead of failing.
                viewModel.setWaitingForDevice(true)
                AppLogger.instance.error("Connection | get earbuds info error. Waiting for device...", error)
                return Unit
            }
            4 -> {
                val state = p1 as GaltetoState
                viewModel.galtetoState.value = state
                // The device state is stored before deviceStateWasSet is raised, so anything
                // reacting to that flag sees the new state.
                viewModel.homeState.value = viewModel.homeState.requireValue().copy(deviceStateWasSet = true)
                return Unit
            }
            5 -> {
                p1 as GaltetoState
                // The device state is used only for the cast. This returns the experience load
                // converted to a Single.
                return RxConversions.toSingle(viewModel.experienceRepository.load())
            }
            6 -> {
                val error = p1 as Throwable
                AppLogger.instance.exception(error)
                // A failure here sends the user to device selection with the back stack cleared
                // and turns off loading.
                viewModel.events.value = OpenDeviceSelection(true)
                viewModel.homeState.value = viewModel.homeState.requireValue().copy(showLoading = false)
                return Unit
            }
            7 -> {
                val state = p1 as ExperienceState
                // The filter returns true to keep any state whose error is not
                // InternetConnectionError.
                return state.error != InternetConnectionError
            }
            8 -> {
                p1 as Boolean
                // The Boolean's value is ignored. Readiness is taken from the experience manager's
                // current state.
                return ExperienceStates.isReady(viewModel.experienceManager.currentState, true)
            }
            9 -> {
                val error = p1 as Throwable
                viewModel.homeState.value = viewModel.homeState.requireValue().copy(showLoading = false)
                AppLogger.instance.exception(error)
                return Unit
            }
            10 -> {
                viewModel.setSyncing(false)
                return Unit
            }
            11 -> {
                // Only true triggers tracking. False returns Unit with no effect.
                if (p1 as Boolean) {
                    val store = viewModel.deviceInfoStore
                    val info = store.deviceInfo()
                    val deviceName = viewModel.deviceManager.activeDevice.name
                    var productId = store.preferences.getString("PRODUCT_ID", null)
                    // A missing product id becomes an empty string before tracking.
                    if (productId == null) {
                        productId = ""
                    }
                    val map = LinkedHashMap<String, Any?>()
                    // If there is no device info, the close event is still tracked, with an empty
                    // map.
                    if (info != null) {
                        map.putAll(n_2.j0(info, productId, deviceName))
                    }
                    viewModel.analytics.track(TrackingEvent("headphone_close", map))
                    viewModel.setWaitingForDevice(true)
                }
                return Unit
            }
            12 -> {
                val state = p1 as ExperienceState
                // An internet error turns off loading and posts ShowNoInternet. Any other state
                // passes through with no effect.
                if (state.error == InternetConnectionError) {
                    AppLogger.instance.info("Dashboard | Experience library error: InternetConnectionError")
                    viewModel.homeState.value = viewModel.homeState.requireValue().copy(showLoading = false)
                    viewModel.events.postValue(ShowNoInternet)
                }
                return Unit
            }
            13 -> {
                val state = p1 as ExperienceState
                return state.error != InternetConnectionError
            }
            14 -> {
                val error = p1 as Throwable
                AppLogger.instance.exception(error)
                viewModel.onExperienceLoadFailed()
                return Unit
            }
            15 -> {
                val state = p1 as ExperienceState
                val isReady = ExperienceStates.isReady(state, true)
                // A ready experience dismisses the connecting dialog and disposes any pending
                // connection timeout. Loading is shown only while the manager's status is idle. A
                // state that is not ready waits again.
                if (isReady) {
                    viewModel.connectingState.value = DismissConnecting
                    if (viewModel.experienceManager.currentState.status == ExperienceIdle) {
                        viewModel.homeState.value = viewModel.homeState.requireValue().copy(showLoading = true)
                    }
                    viewModel.connectionTimeout?.dispose()
                } else {
                    viewModel.waitForExperience()
                }
                return Unit
            }
            16 -> {
                val batteryLevel = p1 as BatteryLevel
                val item = viewModel.galtetoItem.value
                var result: Any? = null
                // If there is no list item yet, this returns null and the battery level is not
                // mapped.
                if (item != null) {
                    val device = item.device
                    val latest = viewModel.galtetoItem.value
                    val latestDevice = latest?.device
                    result = viewModel.batteryMapper.map(batteryLevel, device.deviceType, latestDevice)
                }
                return result
            }
            17 -> {
                val pair = p1 as Pair<*, *>?
                if (pair != null) {
                    val liveData = viewModel.galtetoState
                    val current = liveData.value
                    if (current == null) {
                        AppLogger.instance.warn("New state skipped because of null value!")
                    } else {
                        liveData.value = current.copy(
                            typeState = pair.first as GaltetoItemTypeState,
                            itemState = pair.second as GaltetoItemState
                        )
                    }
                }
                return Unit
            }
            18 -> {
                val error = p1 as Throwable
                // Even after an error, a device that is connected counts as connected. Otherwise a
                // disconnect-error dialog is requested and loading turns off.
                if (viewModel.deviceManager.activeDevice.isConnected) {
                    viewModel.onDeviceConnected()
                } else {
                    viewModel.events.postValue(ShowDisconnectError)
                    viewModel.homeState.value = viewModel.homeState.requireValue().copy(showLoading = false)
                }
                AppLogger.instance.exception(error)
                return Unit
            }
            else -> {
                val state = p1 as ExperienceState
                val library = viewModel.experienceProvider.library
                // The copy keeps the state's other fields and attaches the provider's library
                // wrapped in LoadedLibrary.
                return state.copy(library = LoadedLibrary(library))
            }
        }
    }
}
