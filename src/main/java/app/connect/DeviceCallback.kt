package app.connect

import app.callbacks.AddressCallback
import app.logging.Logger2
import headphone.playback.AppStateSnapshot
import headphone.playback.ConnectedState
import kotlinx.coroutines.launch

/**
 * kind picks the handler: 0 is the init error, 1 and 2 update the state, 3 is a per-address
 * attempt, 4 is total failure, 5 is the result.
 */
class DeviceCallback(private val viewModel: DeviceConnectionViewModel, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val error = p1 as Throwable
            Logger2.e("Init | mSDK error.", error)
            viewModel.startConnectionTask(false)
            Unit
        }
        1 -> {
            val state = p1 as AppStateSnapshot
            // Returns a new snapshot instead of changing the old one. Kinds 1 and 2 behave the
            // same.
            state.copy(connection = ConnectedState(viewModel.deviceFactory.connectionStateManager))
        }
        2 -> {
            val state = p1 as AppStateSnapshot
            state.copy(connection = ConnectedState(viewModel.deviceFactory.connectionStateManager))
        }
        3 -> {
            // Builds the connection attempt for a single saved address. The AddressCallback is
            // given that same address.
            val address = p1 as String
            val connection = viewModel.deviceRepository.checkConnectionTo(address)
                .n(viewModel.appStateProvider.scheduler())
            val subscribed = Ku.h_2(connection, viewModel.schedulerProvider.io(), 1)
            val observed = Ku.h_2(subscribed, wu.b_2.a(), 0)
            val maybe = Hu.d_2(observed, 2)
            val callback = ConsumerAdapter(AddressCallback(address, 29), 2)
            val peeked = Hu.r_2(maybe, Cu.o_2.d, callback)
            Hu.m_2(peeked, 1)
        }
        4 -> {
            val error = p1 as Throwable
            Logger2.w("checkSavedDevice | all devices failed, falling back", error)
            // In guest mode, guest setup starts instead of the connection task.
            if (viewModel.appProperties.spec.isGuestMode()) DeviceConnectionViewModel.startGuestModeSetup(viewModel)
            else viewModel.startConnectionTask(true)
            Unit
        }
        else -> { // 5
            val connected = p1 as Boolean
            // Reconnect only when an address is saved and the result is false. Otherwise it goes
            // to guest setup or AudioModel.
            if (viewModel.devicePreferences.sharedPreferences.getString("DEVICE_ADDRESS", null) != null && !connected) {
                viewModel.launch { viewModel.reconnectSavedDevice() }
            } else if (viewModel.appProperties.spec.isGuestMode()) {
                DeviceConnectionViewModel.startGuestModeSetup(viewModel)
            } else {
                viewModel.uiState.postValue(AudioModel)
            }
            Unit
        }
    }
}
