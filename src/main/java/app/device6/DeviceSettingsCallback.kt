/*
 * Answers a device-button query from the headset's settings info. It finds the key setting whose
 * key number matches the destination's side and whose action matches its gesture. It then resumes
 * the continuation with the command mapped to that setting's function.
 */
package app.device6

import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.DeviceButtonDestination
import com.rentenia.sdk.android.utils.SafeContinuation
import com.jieli.bluetooth.bean.response.ADVInfoResponse
import rcsp.RcspContinuationCallback

class DeviceSettingsCallback(
    private val continuation: SafeContinuation<List<Command>>,
    private val resolver: FindContinuation,
    private val destination: DeviceButtonDestination,
) : RcspContinuationCallback<ADVInfoResponse>(continuation, "getDeviceSettingsInfo", null) {

    override fun onSuccess(device: BluetoothDevice, response: ADVInfoResponse?) {
        val command = response
            ?.keySettingsList
            ?.find {
                // getValue throws NoSuchElementException when the side has no key number in the
                // resolver's map.
                resolver.keyNumBySide.getValue(destination.side) == it.keyNum &&
                    resolver.actionOf(destination.gesture) == it.action
            }
            ?.let {
                // A null response or list, no matching setting, or a function with no mapped
                // command all yield DEVICE_NO_ACTION.
                resolver.commandByFunction[it.function] ?: Command.DEVICE_NO_ACTION
            }
            ?: Command.DEVICE_NO_ACTION
        continuation.continueWithSuccess(listOf(command))
    }
}
