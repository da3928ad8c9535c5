/*
 * Resumes a waiting continuation from one RCSP reply, reading the result according to the
 * operation code given at construction. Successful replies resume with a device name, Unit or a
 * LatencyMode. Rejected replies are passed to onError as a BaseError. The constructors differ only
 * in the request name they hand to RentaNexEventBus.
 */
package app.device6

import android.bluetooth.BluetoothDevice
import app.device.session.RentaNexEventBus
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.logger.L
import com.rentenia.sdk.android.utils.SafeContinuation
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.bean.response.ADVInfoResponse

@Suppress("UNCHECKED_CAST")
internal class DeviceSettingsCallback2 : RentaNexEventBus {
    private val operation: Int

    /**
     * Typed Any? so that one field serves every operation; the caller's continuation must expect
     * the type its operation produces, such as String for operation 0.
     */
    private val continuation: SafeContinuation<Any?>

    // the flag parameters only tell the constructors apart
    constructor(continuation: SafeContinuation<*>, operation: Int, queryFlag: Boolean) : super(
        continuation,
        "getDeviceSettingsInfo",
        null
    ) {
        this.operation = operation
        this.continuation = continuation as SafeContinuation<Any?>
    }

    constructor(
        continuation: SafeContinuation<*>,
        operation: Int,
        modifyFlag: Byte
    ) : super(continuation, "modifyDeviceSettingsInfo", null) {
        this.operation = operation
        this.continuation = continuation as SafeContinuation<Any?>
    }

    /**
     * The request name follows the operation: 2 and 3 have their own names, and every other value
     * is named configDeviceName.
     */
    constructor(continuation: SafeContinuation<*>,
        operation: Int) : super(continuation,
        when (operation) {
            2 -> "configEqInfo"
            3 -> "setCurrentVoiceMode"
            else ->
                "configDeviceName"

        },
        null
    ) {
        this.operation = operation
        this.continuation = continuation as SafeContinuation<Any?>
    }

    public override fun onSuccess(device: BluetoothDevice, result: Any?) {
        // operation selects which request this callback answers
        when (operation) {
            0 -> {
                // A null reply still succeeds, with "unknown" as the name.
                val deviceInfo: ADVInfoResponse? = result as ADVInfoResponse?
    L.d("Received $deviceInfo")
    continuation.continueWithSuccess(
        deviceInfo?.deviceName ?: "unknown"
    )
}
1 -> {
    // Only a code of 0 counts as success; null or any other code fails.
    val code: Int? = result as Int?
    if (code != null && code == 0) {
        continuation.continueWithSuccess(Unit)
    } else {
        onError(
            device, BaseError(
                12296,
                "Device reply a bad status: $code"
            )
        )
    }
}
4 -> {
    val deviceResponse1: ADVInfoResponse? = result as ADVInfoResponse?
    if (deviceResponse1 != null) {
        val mode: LatencyMode =
            if (deviceResponse1.workModel == 2) LatencyMode.ON else LatencyMode.OFF
        continuation.continueWithSuccess(
            mode
        )
    } else {
        onError(device, BaseError(-1, "No info object received"))
    }
}
2 -> {
    // Only true succeeds; false or null fails.
    val executed: Boolean? = result as Boolean?
    if (executed != true) {
        onError(
            device,
            BaseError(
                12296,
                "Device configEqInfo has unsuccessful response"
            )
        )
    }else{
        continuation.continueWithSuccess(Unit)
    }
}
3 -> {
    val hasVoiceModeChanged: Boolean? = result as Boolean?
    if (hasVoiceModeChanged != true) {
        onError(
            device,
            BaseError(
                12296,
                "Device reply a bad status: $hasVoiceModeChanged"
            )
        )
    }else{
        continuation.continueWithSuccess(Unit)
    }
}
5 -> {
    // Uses the same 0-is-success rule as operation 1, but the error carries the reply code, or -1
    // for null, and opcode 192.
    val i: Int? = result as Int?
    if (i == null || i != 0) {
        val baseError = BaseError(
            i ?: -1,
            "Device reply a bad status: $i"
        )
        baseError.setOpCode(192)
        onError(device, baseError)
    }else{
        continuation.continueWithSuccess(Unit)
    }
}
else -> {
    // Any other operation, such as 6, behaves exactly like operation 5.
    val j: Int? = result as Int?
    if (j != null && j == 0) {
        continuation.continueWithSuccess(Unit)
    } else {
        val baseError2 = BaseError(
            j ?: -1,
            "Device reply a bad status: $j"
        )
        baseError2.setOpCode(192)
        onError(device, baseError2)
    }
}
        }
    }
}
