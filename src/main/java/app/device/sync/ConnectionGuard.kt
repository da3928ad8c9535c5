package app.device.sync

import headphone.playback.AppStateSnapshot
import app.levels.DisconnectedState
import connectionstate.isConnected
import com.rentenia.earbuds.domain.exceptions.ExperienceLibraryInternetConnectionException

/**
 * Ensures the device is in the expected connection state.
 *
 * When [checkConnected] is `true` and the earbuds are not connected, an exception is thrown.
 * When the device reports a disconnected network state, an
 * [ExperienceLibraryInternetConnectionException] is thrown.
 */
class ConnectionGuard(
    private val device: AppStateSnapshot,
    private val checkConnected: Boolean
) {
    /**
     * The order matters. When both checks fail, the IllegalStateException from error() wins over
     * the internet exception.
     */
    suspend operator fun invoke() {
        // Early exit: if not connected and check is enabled → throw
        if (checkConnected && !isConnected(device, false)) {
            error("Device is disconnected!")
        }
        // Early exit: if network state is disconnected → throw experience library exception
        if (device.connectionState == DisconnectedState) {
            // This message matches the throw in DeviceUpdateSuspend mode 0.
            throw ExperienceLibraryInternetConnectionException("Internet connection error!")
        }
    }
}
