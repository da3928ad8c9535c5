/*
 * Starts one of three asynchronous device queries, chosen by kind, and returns Unit at once. The
 * callback handed to the SDK holds the continuation and resumes it later. Kinds 0 and 1 both
 * request device settings info for the device in use and differ only in their callback. Any other
 * kind sends a built get-device-info command through the Bluetooth manager, using its configured
 * timeout.
 */
package app.device6

import app.device.session.DeviceWorker
import com.rentenia.sdk.android.utils.SafeContinuation
import com.jieli.bluetooth.utils.CommandBuilder

class ContinuationInvoker(private val owner: DeviceConnector, private val kind: Int) :
  Function1<Any?, Any> {
  override fun invoke(param: Any?): Any {
    when (kind) {
      0 -> {
        // param must be a SafeContinuation for every kind; any other value throws
        // ClassCastException.
        val continuation = param as SafeContinuation<*>
        val controller = owner.rcspController
        controller.getDeviceSettingsInfo(
          controller.getUsingDevice(),
          Int.MAX_VALUE,
          BatteryQueryCallback(continuation, owner)
        )
      }

      1 -> {
        val continuation = param as SafeContinuation<*>
        val controller = owner.rcspController
        controller.getDeviceSettingsInfo(
          controller.getUsingDevice(),
          Int.MAX_VALUE,
          DeviceSettingsCallback2(continuation, 0, false)
        )
      }

      else -> {
        val continuation = param as SafeContinuation<*>
        val command = CommandBuilder.buildGetDeviceInfoCmd(Int.MAX_VALUE)
        val manager = owner.rcspController.bluetoothManager
        manager.sendCommandAsync(
          manager.getConnectedDevice(),
          command,
          manager.getBluetoothOption().timeoutMs,
          DeviceWorker(owner, manager, continuation, 27, false)
        )
      }
    }
    return Unit
  }
}
