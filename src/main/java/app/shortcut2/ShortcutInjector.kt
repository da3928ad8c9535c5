package app.shortcut2

import repository.ConfigRepository
import repository.ConfigRepositoryApi

/**
 * The touch-control feature's dependency graph as the command sheet reads it: everything comes
 * from the headset bound to [ShortcutManager] (getRentenia fails while none is bound).
 */
object ShortcutInjector {

    val graph: ShortcutInjector
        get() = this

    fun dependencies(): TouchControlDependencies = TouchControlDependencies(ShortcutManager.getRentenia())
}

/** The bound headset's touch-control repository and its product configuration. */
class TouchControlDependencies(private val access: TouchControlAccess) {

    /** The device repository that reads the headset's touch controls. */
    fun touchControlStore(): ConfigRepository = access.getDevice()

    val configRepository: Lazy<ConfigRepositoryApi> = lazyOf(access.productConfigRepository)
}
