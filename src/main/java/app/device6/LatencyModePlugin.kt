package app.device6

import com.rentenia.sdk.android.api.external.plugin.CorePluginLowLatency
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.exceptions.UnsupportedParameterException
import com.rentenia.sdk.android.utils.suspendWithTimeout
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.jieli.bluetooth.tool.DeviceStatusManager

class LatencyModePlugin(
    internal val rcspController: RCSPController,
    private val deviceStatusManager: DeviceStatusManager
) : CorePluginLowLatency {
    /**
     * The game mode is read synchronously. A null result throws (the SDK needs a mode).
     */
    override suspend fun getMode(): LatencyMode {
        return suspendWithTimeout { continuation ->
            continuation.continueWithSuccess(rcspController.inquireGameMode().toLatencyMode())
        }
    }

    override suspend fun setMode(mode: LatencyMode) {
        // PERMANENTLY is rejected before the device is touched.
        if (mode == LatencyMode.PERMANENTLY) {
            throw UnsupportedParameterException("PERMANENTLY not supported by plugin")
        }
        val usingDevice = rcspController.usingDevice
        // Support is checked for the device in use at the time of the call.
        if (!deviceStatusManager.isEnableLatencyMode(usingDevice)) {
            throw UnsupportedParameterException("Low latency is not supported")
        }
        // Completes right after setGameMode is called, without waiting for any device callback.
        return suspendWithTimeout<Unit> { continuation ->
            rcspController.setGameMode(mode.toGameMode())
            continuation.continueWithSuccess(Unit)
        }
    }

}

/** The headset's game mode as a latency mode: game mode on is low latency on. */
private fun Boolean.toLatencyMode(): LatencyMode = if (this) LatencyMode.ON else LatencyMode.OFF

/** The latency mode as the headset's game mode (PERMANENTLY never gets here). */
private fun LatencyMode.toGameMode(): Boolean = this == LatencyMode.ON
