package app.device

/**
 * Fetches the battery status through the holder's repository and returns the result.
 */
class DeviceStartupTask(
    private val owner: DeviceRepositoryHolder
) {
    /**
     * Suspends until the repository returns; its errors propagate uncaught to the caller.
     */
    suspend fun execute() = owner.repository.getBatteryStatus()
}
