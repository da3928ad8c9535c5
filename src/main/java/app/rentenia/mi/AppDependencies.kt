package app.rentenia.mi

/**
 * The app's shared dependencies: the experience scope the screens open experiences through. The
 * experience controller registers itself as [sharedScope] when the app kit is initialized; asking
 * before that fails.
 */
object AppDependencies {

    @Volatile
    private var registered: ExperienceLauncher? = null

    /** The registered experience scope. */
    @JvmStatic
    var sharedScope: ExperienceLauncher
        get() = registered ?: throw IllegalStateException("Not initialized! Call initialize(context) first")
        set(value) {
            registered = value
        }

    /** This object, as callers reach it (`AppDependencies.instance`). */
    @JvmStatic
    val instance: AppDependencies
        get() = this

    /** Drops the registered scope when the device is unbound; it must be registered again before use. */
    fun shutdown() {
        registered = null
        KitBindController.endSession()
    }

    /**
     * Binds the connected headset's device to the app kit ([deviceBinder]: bind, manifest refresh,
     * firmware check, app session); a bind that needs a firmware update first fails with
     * NotSupportedException.
     */
    suspend fun bindDevice(device: app.capability.CapabilityFallback) {
        kotlinx.coroutines.coroutineScope { deviceBinder(device) }
    }
}
