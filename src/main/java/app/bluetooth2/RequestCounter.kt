package app.bluetooth2

import java.util.concurrent.atomic.AtomicLong

/** Numbers the GATT requests a DeviceController enqueues; [counter] holds the last number given. */
class RequestCounter(initial: Long) {
    val counter = AtomicLong(initial)
}
