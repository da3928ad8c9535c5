/*
 * Translates the device latency setting between the SDK's LatencyMode and the app's
 * LatencyModeState, awaiting the SDK's Rx calls. The two when expressions mirror each other, so a
 * value set and then read back returns the same state. The multi-mode flag is fixed at
 * construction and is only reported, never used to limit setMode.
 */
package app.device5

import app.logging.Logger2
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import kotlinx.coroutines.rx3.await
import app.latency.LatencyController
import app.latency.LatencyModeState

/**
 * Latency mode controller for the SDK device.
 */
class LatencyModeController(
    private val api: Api,
    private val multiModeSupported: Boolean
) : LatencyController {

    override suspend fun getMode(): LatencyModeState {
        val mode = api.thirdParty.latency.getState().await()
        return when (mode) {
            LatencyMode.OFF -> LatencyModeState.Off
            LatencyMode.ON -> LatencyModeState.On
            LatencyMode.PERMANENTLY -> LatencyModeState.Permanently
        }
    }

    override suspend fun setMode(mode: LatencyModeState) {
        val deviceMode = when (mode) {
            LatencyModeState.Off -> LatencyMode.OFF
            LatencyModeState.On -> LatencyMode.ON
            LatencyModeState.Permanently -> LatencyMode.PERMANENTLY
        }
        api.thirdParty.latency.setState(deviceMode).await()
    }

    override fun isMultiModeSupported(): Boolean {
        // Logged on every query. The value never changes after construction.
        Logger2.debug("isMultiModeSupported: $multiModeSupported")
        return multiModeSupported
    }
}
