/*
 * Exposes the device's multipoint setting as a state callback: awaitResult reads it as on/off, and
 * setState picks the enable or disable call.
 */
package app.device5

import app.state4.StateCallback
import app.ui.util.StateSwitch as MiscUtils
import com.rentenia.sdk.android.api.external.Api
import kotlinx.coroutines.rx3.await

/**
 * Reads and toggles the device's multipoint state.
 */
class MultipointController(private val api: Api) : StateCallback {

    override suspend fun awaitResult(): Boolean =
        MiscUtils.isOn(api.device.multipointState.await())

    override suspend fun setState(enabled: Boolean) {
        api.device.run {
            // Either branch is awaited, so its failure surfaces from setState.
            if (enabled) enableMultipoint().await()
            else disableMultipoint().await()
        }
    }
}
