/*
 * Queues submitted commands under a lock and hands them to a backing executor in submission order.
 * Each command is wrapped together with this executor. A hand-off starts only when nothing is
 * active, and scheduleNext then moves the next queued task into active. The constructor overload
 * sets the mode.
 */
package app.work.compat

import dispatch.CommandType2
import executors.BackgroundExecutor
import app.tasks.MusicPlaybackRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class SerialExecutor : Executor {

    /**
     * Holds null when idle. While it is non-null, new commands wait in the queue.
     */
    @JvmField
    var active: Runnable? = null

    // Selects which kind of backing executor this instance wraps.
    @JvmField
    val mode: Int

    @JvmField
    val lock: Any

    @JvmField
    val tasks: ArrayDeque<Runnable>

    @JvmField
    val executor: Executor

    constructor(executor: Executor) {
        this.mode = 1
        this.executor = executor
        this.tasks = ArrayDeque()
        this.lock = Any()
    }

    constructor(executor: ExecutorService) {
        this.mode = 0
        this.executor = executor
        this.tasks = ArrayDeque()
        this.lock = Any()
    }

    constructor(executor: BackgroundExecutor) {
        this.mode = 2
        this.lock = Any()
        this.tasks = ArrayDeque()
        this.executor = executor
    }

    override fun execute(command: Runnable) {
        when (mode) {
            0 -> synchronized(lock) {
                tasks.add(MusicPlaybackRunnable(5, this, command, false))
                if (active == null) {
                    scheduleNext()
                }
            }
            1 -> synchronized(lock) {
                tasks.offer(CommandType2(15, command, this))
                if (active == null) {
                    scheduleNext()
                }
            }
            else -> synchronized(lock) {
                tasks.add(CommandType2(27, this, command))
                if (active == null) {
                    scheduleNext()
                }
            }
        }
    }

    /**
     * Setting active to the polled task, or to null when the queue is empty, lets the next execute
     * restart scheduling. Modes 1 and 2 lock here, and calling this from execute does not block
     * because monitors are reentrant. Mode 0 takes no lock, so its callers must hold lock.
     */
    fun scheduleNext() {
        when (mode) {
            0 -> {
                val runnable = tasks.poll()
                active = runnable
                if (runnable != null) {
                    (executor as ExecutorService).execute(runnable)
                }
            }
            1 -> synchronized(lock) {
                val runnable = tasks.poll()
                active = runnable
                if (runnable != null) {
                    executor.execute(runnable)
                }
            }
            else -> synchronized(lock) {
                val runnable = tasks.poll()
                active = runnable
                if (runnable != null) {
                    (executor as BackgroundExecutor).execute(runnable)
                }
            }
        }
    }
}
