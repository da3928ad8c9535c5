package app.core.holder

import app.logging.DebugLog
import app.logging.LogField

/**
 * The GATT callbacks that no request waits for: PHY read (kind 1) and update (kind 2), remote
 * RSSI (kind 3) and service changed (kind 0). They are only logged while debugging is on.
 */
class GattSignalTask(val wrapper: TaggedHolder, val first: Int, val second: Int, val status: Int, val kind: Int) : Runnable {
    constructor(wrapper: TaggedHolder, rssi: Int, status: Int) : this(wrapper, rssi, 0, status, 3)
    constructor(wrapper: TaggedHolder) : this(wrapper, 0, 0, 0, 0)

    override fun run() {
        val controller = wrapper.second as DeviceController? ?: return
        when (kind) {
            1, 2 -> DebugLog.log(controller.debugEnabled, "GATT", if (kind == 1) "phy read" else "phy update",
                LogField("tx", first), LogField("rx", second), LogField("status", status))
            3 -> DebugLog.log(controller.debugEnabled, "GATT", "rssi", LogField("rssi", first), LogField("status", status))
            else -> DebugLog.log(controller.debugEnabled, "GATT", "service changed")
        }
    }
}
