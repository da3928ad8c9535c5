package app.core.holder

/**
 * DispatchTask's kind 0 on its own (the role DeviceController.post needs): the event answers the
 * pending request only if one awaits a response and matches it; otherwise it is dropped.
 */
class GattEventTask(val controller: DeviceController, val event: GattEvent) : Runnable {
    override fun run() {
        val pending = controller.pendingRequest ?: return
        if (!pending.awaitsResponse || !pending.matches(event)) return
        // Cleared before processNext, which returns early while busy is true.
        controller.pendingRequest = null
        controller.busy = false
        controller.handler.removeCallbacks(pending.timeOutRunnable)
        pending.onResponse.invoke(event)
        controller.processNext()
    }
}
