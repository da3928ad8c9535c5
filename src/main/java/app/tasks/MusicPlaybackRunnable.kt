package app.tasks

import app.work.compat.SerialExecutor

/**
 * A Runnable whose work is chosen by [kind]. Kind 5 is the task wrapper of [SerialExecutor]: it
 * runs the submitted command ([arg]) and then, even if the command throws, lets the executor
 * ([target]) start the next queued task.
 */
class MusicPlaybackRunnable(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
    private val flag: Boolean,
) : Runnable {

    override fun run() {
        when (kind) {
            5 -> {
                val executor = target as SerialExecutor
                try {
                    (arg as Runnable).run()
                } finally {
                    synchronized(executor.lock) {
                        executor.scheduleNext()
                    }
                }
            }
            else -> throw IllegalStateException("MusicPlaybackRunnable: no task of kind $kind")
        }
    }
}
