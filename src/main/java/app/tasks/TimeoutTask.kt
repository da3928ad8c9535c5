package app.tasks

import app.core.holder.DeviceController
import app.core.holder.GattRequest
import gattclient.GattTimeout

/**
 * Kind 2 (the only kind the code uses, from DeviceController.startRequest): fires when a request
 * that awaits a response is still pending after its timeout. The request gets a GattTimeout, the
 * controller is freed and the next queued request starts. A request already answered is ignored.
 */
class TimeoutTask(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        val controller = target as DeviceController
        val request = argument as GattRequest
        if (controller.pendingRequest !== request) return
        controller.pendingRequest = null
        controller.busy = false
        request.onResponse.invoke(GattTimeout())
        controller.processNext()
    }
}
