package app.tasks

import com.google.android.gms.tasks.Task

/**
 * Continues a finished step with a check: takes the step's result and returns the task that
 * answers whether the next step is supported.
 */
interface TaskOwner {
    fun checkSupported(input: Any?): Task<*>
}
