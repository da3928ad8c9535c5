/*
 * Runs a serial GATT request queue on a private HandlerThread. enqueueRequest posts each request
 * to that thread, processNext starts one queued request at a time while the controller is ready,
 * running and not busy, and startRequest arms a timeout for requests that await a response.
 * DispatchTask case 0 matches incoming events against pendingRequest, clears busy, cancels the
 * timeout and calls processNext, which chains requests one after another. close stops the looper
 * and drops queued and pending work, after which post and enqueueRequest refuse new work.
 */
package app.core.holder

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.HandlerThread
import app.bluetooth2.RequestCounter
import app.constants.GattConnection as DeviceSession
import app.dispatch.ExperienceConfigApi as GattListener
import app.gatt.NotificationSpec
import app.logging.DebugLog
import app.logging.LogField
import app.tasks.TimeoutTask
import java.util.LinkedList
import java.util.UUID

class DeviceController(
    device: BluetoothDevice?,
    listener: GattListener
) {
    /**
     * Set only by startRequest for requests with awaitsResponse. DispatchTask case 0 and close
     * clear it.
     */
    var pendingRequest: GattRequest? = null
    /**
     * processNext returns without starting anything while this is false.
     */
    var ready: Boolean = false
    /**
     * Guards one-at-a-time execution. processNext sets it before polling, and it is cleared either
     * when the queue turns out empty or when DispatchTask case 0 matches the response.
     */
    var busy: Boolean = false
    var debugEnabled: Boolean = false
    /** The owner's auto-connect flag, copied here by LowEnergyDevice (the link itself takes it from ListCacheTask). */
    var autoConnect: Boolean = false
    val gattCallback: GattCallback = GattCallback(device, this)
    val queue: LinkedList<GattRequest> = LinkedList()
    /**
     * Set to false only by close. After that, post returns false and enqueueRequest returns -1
     * without posting.
     */
    var running: Boolean = true
    /**
     * Starts at 0 and is incremented once for each request accepted by enqueueRequest, so the
     * first returned id is 1.
     */
    val requestCounter: RequestCounter = RequestCounter(0)
    var callback: GattListener? = listener
    /**
     * Assigned in init from the looper of the thread started there. Every task and timeout of this
     * controller runs on that thread.
     */
    val handler: Handler

    // Start Thread
    init {
        checkThread()
        // The thread is named after the class's simple name, "DeviceController".
        val thread = HandlerThread(DeviceController::class.java.simpleName)
        thread.start()
        handler = Handler(thread.looper)
    }

    // FUNCTIONS
    fun checkThread() {
        val currentThread = Thread.currentThread().name
        val queueSize = queue.size
    }

    // Close Handler
    @Synchronized
    fun close() {
        checkThread()
        // Cleared first so that concurrent post or enqueueRequest calls are rejected before the
        // queue and handler are emptied.
        running = false
        queue.clear()
        // Removes every pending task, including armed TimeoutTasks, before the looper quits.
        handler.removeCallbacksAndMessages(null)
        handler.looper.quit()
        pendingRequest = null
        this.callback = null
    }

    /**
     * Returns false once closed. Otherwise it returns the result of Handler.post, which is false
     * if the looper has already quit.
     */
    fun post(event: GattEvent): Boolean {
        val currentThread = Thread.currentThread().name
        val currentQueue = queue.size
        if (!running) return false
        return handler.post(GattEventTask(this, event))
    }

    /**
     * Finds the first NotificationSpec in the session description whose service UUID and
     * characteristic UUID both equal those of the characteristic, and passes the raw value to its
     * notify function. When there is no callback or no match, nothing is invoked.
     */
    fun onCharacteristicRead(
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        DebugLog.log(debugEnabled, "GATT", "read", LogField("data", value))
        val j = callback
        if (j != null) {
            characteristic.uuid
            // Casting primary to DeviceSession throws ClassCastException if the listener holds any
            // other type.
            val session = j.primary as DeviceSession
            val serviceUuid: UUID = characteristic.service.uuid
            val characteristicUuid: UUID = characteristic.uuid
            val registry = session.description
            val spec = (registry.notifications as Iterable<*>).firstOrNull {
                val candidate = it as NotificationSpec
                candidate.serviceUuid == serviceUuid && candidate.characteristicUuid == characteristicUuid
            } as NotificationSpec?
            (spec?.notify as ((ByteArray) -> Any?)?)?.invoke(value)
        }
    }

    /**
     * Returns -1 when closed. Otherwise it returns the next counter value; that id is not stored
     * on the request itself.
     */
    fun enqueueRequest(request: GattRequest): Long {
        val currentThread = Thread.currentThread().name
        val currentQueue = queue.size
        // Requests are ignored once the controller is closed.
        if (!running) return -1L
        // The request is not added to queue here. A QueueTask in mode 0 is posted instead, so the
        // request is handled on the handler thread.
        handler.post(QueueTask(this, request, 0))
        return requestCounter.counter.incrementAndGet()
    }

    // Takes the next queued request and starts it, unless one is already running.
    @Synchronized
    fun processNext() {
        checkThread()
        // Returns without effect until ready is set, after close, or while a request is in flight.
        if (!ready || !running || busy) return
        // busy is set before polling, so a second call cannot start another request. An empty
        // queue resets it at once.
        busy = true
        val nextRequest = queue.poll() ?: run {
            busy = false
            return
        }
        startRequest(nextRequest)
    }

    /**
     * For a request that awaits a response, it first records the request as pending and schedules
     * a timeout, then posts a mode 1 QueueTask for it.
     */
    fun startRequest(requestItem: GattRequest) {
        val h = handler
        val currentThread = Thread.currentThread().name
        val queueSize = queue.size
        // Set a timeout if this request is waiting.
        if (requestItem.awaitsResponse) {
            pendingRequest = requestItem
            // The timeout task is stored on the request so that DispatchTask case 0 can remove it
            // with removeCallbacks. For example, with timeoutMillis 2000 it runs two seconds later
            // unless a matching event arrives first.
            requestItem.timeOutRunnable = TimeoutTask(2, this, requestItem)
            h.postDelayed(requestItem.timeOutRunnable, requestItem.timeoutMillis)
        }
        // Posted after the timeout is armed, so the timeout is already scheduled before this task
        // runs.
        h.post(QueueTask(this, requestItem, 1))
    }
}
