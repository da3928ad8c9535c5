/*
 * Acts as a one-argument callback with two roles chosen by kind. Kind 0 takes a SafeContinuation,
 * registers a MaxPacketSizeCallback for MtuPayloadHandler payloads under id -1, sends
 * DeviceInfoRequest(-1) and installs a kind 1 instance as the cancellation handler, while any
 * other kind unregisters that -1 callback.
 */
package connection

import com.galvozo.devicemanager.cmd.payloadhandler.MtuPayloadHandler
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest
import com.rentenia.sdk.android.utils.SafeContinuation

class DeviceInfoRegistrar(
    val owner: GalvozoDeviceFlows,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast fails with ClassCastException for anything but a SafeContinuation, so
                // kind 0 must only be invoked with one.
                val continuation = value as SafeContinuation<*>
                owner.deviceCommManager.registerDeviceInfoCallback(
                    -1,
                    MtuPayloadHandler::class.java,
                    MaxPacketSizeCallback(
                        continuation,
                        owner,
                    ),
                )

                val deviceInfoRequest =
                    DeviceInfoRequest(-1)
                owner.deviceCommManager.sendRequest(deviceInfoRequest)
                // Armed after the request is sent, so cancelling the continuation from then on
                // removes the callback registered above.
                continuation.invokeOnCancellation(
                    DeviceInfoRegistrar(owner, 1),
                )
            }

            else -> {
                owner.deviceCommManager.unregisterDeviceInfoCallback(
                    -1,
                )
            }
        }
    }
}
