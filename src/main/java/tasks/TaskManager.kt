package tasks

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the work that a device connection's incoming data starts, one task after another on its own
 * background thread (the caller of [execute] is the Bluetooth callback thread, which must not
 * block). LowEnergyDevice's data handler gets the app's one instance (core.AppServices).
 */
class TaskManager {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "TaskManager").apply { isDaemon = true }
    }

    /** Queues [task] behind the tasks given before it. */
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
