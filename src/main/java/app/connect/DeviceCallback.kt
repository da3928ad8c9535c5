/*
 * Holds the callbacks for the saved-device check, chosen by kind. Kind 3 builds one connection
 * attempt per address. Kind 5 handles the first success and kind 4 handles every address failing.
 * Kind 0 handles an init error, and kinds 1 and 2 mark an app state snapshot as connected.
 */
package app.connect

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.logging.Logger2
import headphone.playback.AppStateSnapshot
import headphone.playback.ConnectedState
import kotlinx.coroutines.launch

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
            state.copy(connectionState = ConnectedState(viewModel.deviceFactory))
        }
        2 -> {
            val state = p1 as AppStateSnapshot
            state.copy(connectionState = ConnectedState(viewModel.deviceFactory))
        }
        3 -> {
            // Builds the connection attempt for a single saved address. The error callback logs
            // that same address.
            val address = p1 as String
            val connection = viewModel.deviceRepository.connectTo(address)
                .toSingleDefault(true)
            val subscribed = connection.subscribeOn(viewModel.schedulerProvider.io())
            val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
            val maybe = observed.toMaybe()
            val callback = { e: Throwable -> Logger2.w("checkSavedDevice | $address failed", e) }
            val peeked = maybe.doOnError(callback)
            // Turning the error into an empty completion lets concatMapMaybe go on to the next
            // address instead of ending the whole chain.
            peeked.onErrorComplete()
        }
        4 -> {
            val error = p1 as Throwable
            Logger2.w("checkSavedDevice | all devices failed, falling back", error)
            if (viewModel.appProperties.spec.isGuestMode()) viewModel.startGuestModeSetup()
            else viewModel.startConnectionTask(true)
            Unit
        }
        else -> { // 5
            val connected = p1 as Boolean
            // Only a saved address together with a false result starts a reconnect coroutine.
            // Otherwise guest mode runs its setup, and all other cases post AudioModel.
            if (viewModel.devicePreferences.sharedPreferences.getString("DEVICE_ADDRESS", null) != null && !connected) {
                viewModel.launch { viewModel.reconnectSavedDevice() }
            } else if (viewModel.appProperties.spec.isGuestMode()) {
                viewModel.startGuestModeSetup()
            } else {
                viewModel.uiState.postValue(AudioModel)
            }
            Unit
        }
    }
}
