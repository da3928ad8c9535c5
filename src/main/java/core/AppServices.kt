package core

import tasks.TaskManager

/**
 * The app-wide services that the Bluetooth transport reaches without an owner to hand them over
 * (GattCallbackHandler): the one task manager.
 */
object AppServices {
    private val manager: TaskManager by lazy { TaskManager() }

    @JvmStatic
    fun getTaskManager(): TaskManager = manager
}
