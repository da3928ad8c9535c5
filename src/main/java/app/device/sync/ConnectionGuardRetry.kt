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
class ConnectionGuardRetry(
    private val device: AppStateSnapshot,
    private val checkConnected: Boolean
) {
    /**
     * The checks are identical to ConnectionGuard. The guarded target runs them after drainer mode
     * 1.
     */
    suspend operator fun invoke() {
        // Early exit: if not connected and check is enabled → throw
        if (checkConnected && !isConnected(device, false)) {
            // This runs first, so when both checks fail, its IllegalStateException wins.
            error("Device is disconnected!")
        }
        // Early exit: if network state is disconnected → throw experience library exception
        if (device.connectionState == DisconnectedState) {
            throw ExperienceLibraryInternetConnectionException("Internet connection error!")
        }
    }
}
