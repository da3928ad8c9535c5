package app.connect

import app.logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select

/**
 * Fallback connection strategy: starts both connection attempts concurrently and
 * continues as soon as one of them completes.
 */
class ConnectWithFallback(
    private val viewModel: DeviceConnectionViewModel
) {
    /**
     * Kept in fields so the catch block can cancel attempts that were started before the failure.
     */
    private var firstDeferred: Deferred<*>? = null
    private var secondDeferred: Deferred<*>? = null

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Launch both connections immediately so they start concurrently
            val first = scope.async {
                viewModel.connectedDevicesManager.awaitConnection()
            }
            firstDeferred = first
            val second = scope.async {
                viewModel.deviceRepository.awaitConnection()
            }
            secondDeferred = second

            // Wait for whichever completes first, then cancel any attempt still running.
            select<Unit> {
                first.onAwait { }
                second.onAwait { }
            }
            // Cancel the slower attempt so it does not keep running after the winner is chosen.
            if (first.isActive) first.cancel()
            if (second.isActive) second.cancel()
            viewModel.uiState.postValue(AppState.Reconnect)
        } catch (e: Exception) {
            // Cancel tasks on error if still active
            if (firstDeferred?.isActive == true) {
                firstDeferred?.cancel()
            }
            if (secondDeferred?.isActive == true) {
                secondDeferred?.cancel()
            }
            Logger2.instance.warnWithCause(" Connection fallback after connected", e)
            // If the device is still connected after the error, fall back to guest mode
            val isConnectedAfterError = viewModel.appProperties.isConnected()
            if (isConnectedAfterError) {
                viewModel.startGuestModeSetup()
            } else {
                viewModel.uiState.postValue(AppState.Default)
            }
        }
    }
}
