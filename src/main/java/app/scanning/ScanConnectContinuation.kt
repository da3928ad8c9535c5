/*
 * Finishes a connection on the scan screen once a device was delivered: it waits until either the
 * headset connection completes or the experience library emits a non-null state, then marks the
 * device connected, shows the list without scanning and sends ScanConnected. Both waiters are
 * launched in the given scope and cancelled however run ends. Internet errors from the library go
 * to the view model's connection-error handler; other errors reset the device and clear the
 * connected device.
 */
package app.scanning

import app.levels.DeviceLevel
import app.logging.Logger2
import com.rentenia.earbuds.domain.exceptions.ExperienceLibraryInternetConnectionException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

class ScanConnectContinuation(private val scope: CoroutineScope, private val viewModel: ScanViewModel, private val device: DeviceLevel) {

    suspend fun run() {
            var connectBackgroundJob: Job? = null
            var internetConnectionJob: Job? = null

            try {
                // Completes when awaitConnected returns.
                connectBackgroundJob = scope.launch {
                    viewModel.connectedDevicesManager.awaitConnected()
                }
                // collect ends only when the state flow completes, and the filter drops nulls
                // first.
                internetConnectionJob = scope.launch {
                    viewModel.experienceLibraryManager.libraryState
                        .filter { it != null }
                        .collect()
                }

                // Waits until either job completes
                select<Unit> {
                    connectBackgroundJob.onJoin { }
                    internetConnectionJob.onJoin { }
                }

                // The job that lost the select is still running; cancelling it stops the wait
                // nobody needs anymore.
                if (connectBackgroundJob.isActive) {
                    connectBackgroundJob.cancel()
                }
                if (internetConnectionJob.isActive) {
                    internetConnectionJob.cancel()
                }
                Logger2.info("Scan | connect on complete")
                viewModel.updateDeviceState(device, connected = true, connecting = false)
                viewModel.connectionState.value = ScannedDevices(viewModel.devices, isScanning = false)
                viewModel.scanResult.sendEvent(ScanConnected)
            } catch (internetException: ExperienceLibraryInternetConnectionException) {
                viewModel.handleConnectionError(internetException, device)
            } catch (exception: Exception) {
                // An internet error wrapped as the cause of another exception takes the same path
                // as a direct one.
                if (exception.cause is ExperienceLibraryInternetConnectionException) {
                    viewModel.handleConnectionError(exception, device)
                } else {
                    // Cancellation is rethrown without logging or touching the device state, so
                    // the coroutine stops normally.
                    if (exception is CancellationException) throw exception
                    Logger2.errorWithCause("Scan | connection error", exception)
                    viewModel.updateDeviceState(device, connected = false, connecting = false)
                    viewModel.connectionState.value = ScannedDevices(viewModel.devices, false)
                    viewModel.connectedDevice = null
                }
            } finally {
                // Runs on every exit, including errors and cancellation while waiting, so the
                // launched jobs do not outlive run.
                if (connectBackgroundJob != null && connectBackgroundJob.isActive) {
                    connectBackgroundJob.cancel()
                }
                if (internetConnectionJob != null && internetConnectionJob.isActive) {
                    internetConnectionJob.cancel()
                }
            }
    }
}
