/*
 * Turns a settings-info reply into a BatteryStatus and resumes the waiting getBattery call with
 * it.
 */
package app.device6

import android.bluetooth.BluetoothDevice
import app.device.session.RentaNexEventBus
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.logger.L
import com.rentenia.sdk.android.utils.SafeContinuation
import com.jieli.bluetooth.bean.response.ADVInfoResponse

internal class BatteryQueryCallback(
    private val continuation: SafeContinuation<BatteryStatus?>,
    private val plugin: DeviceInformationPlugin
) : RentaNexEventBus(continuation, "getBattery", null) {
    public override fun onSuccess(device: BluetoothDevice, result: Any?) {
        val battery = result as ADVInfoResponse?
        L.d("Received " + battery)
        val model = plugin.deviceConfig?.model
        // The model type is read from the plugin when the reply arrives, so in-ear headphones
        // report left, right and case levels. Any other or unknown type, including a null
        // deviceConfig, reports the left level as its single value.
        val headset = model?.type === DeviceType.IN_EAR_HEADPHONES
        // A null reply still succeeds, with -1 in every level, rather than failing the call.
        continuation.continueWithSuccess(
            if (headset) BatteryStatus(
                if (battery != null) battery.leftDeviceQuantity else -1,
                if (battery != null) battery.rightDeviceQuantity else -1,
                case = if (battery != null) battery.chargingBinQuantity else -1
            ) else BatteryStatus(single = if (battery != null) battery.leftDeviceQuantity else -1)
        )
    }
}
