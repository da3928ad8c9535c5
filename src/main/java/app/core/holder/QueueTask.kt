package app.core.holder

/**
 * DeviceController's two queue steps, run on its handler: kind 0 queues [request] and starts the
 * next one; kind 1 executes it on the connection. A request that could not start, or that awaits
 * no response, frees the controller for the next one at once.
 */
class QueueTask(val controller: DeviceController, val request: GattRequest, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            controller.queue.add(request)
            controller.processNext()
            return
        }
        val started = request.execute(controller.gattCallback)
        if (!started && request.awaitsResponse && controller.pendingRequest === request) {
            controller.handler.removeCallbacks(request.timeOutRunnable)
            controller.pendingRequest = null
        }
        if (!started || !request.awaitsResponse) {
            controller.busy = false
            controller.processNext()
        }
    }
}
