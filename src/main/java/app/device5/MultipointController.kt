package app.device5

import app.state4.StateCallback
import app.ui.util.MiscUtils
import com.rentenia.sdk.android.api.external.Api
import com.google.common.util.concurrent.K
import com.google.common.util.concurrent.L

/**
 * Reads and toggles the device's multipoint state.
 */
class MultipointController(private val api: Api) : StateCallback {

    /**
     * True when MiscUtils.isOn reports the multipoint state as on.
     */
    override suspend fun awaitResult(): Boolean =
        MiscUtils.isOn(api.device.multipointState.L())

    /**
     * Only the matching enable or disable call is sent; the current state is not read first.
     */
    override suspend fun setState(enabled: Boolean) {
        api.device.run {
            if (enabled) enableMultipoint().K()
            else disableMultipoint().K()
        }
    }
}
