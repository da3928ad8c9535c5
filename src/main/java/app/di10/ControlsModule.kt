package app.di10

import app.core4.EventBus
import app.core4.ServiceLocator
import app.remote.DeviceSyncRepository
import dispatchers.CoroutineDispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The controls (BelleVik, head gestures) module, whose values [ModuleFactory] reads: the event bus
 * ([sheet]), the dispatchers ([inflater]), the service locator ([viewModel]) and the context
 * element that its scope joins ([context]), all given; and the sync repository ([currentLevel]),
 * built on first read by ModuleFactory kind 5 over the locator and the dispatchers.
 */
class ControlsModule(
    @JvmField val context: CoroutineContext,
    @JvmField val sheet: Lazy<EventBus>,
    @JvmField val inflater: Lazy<CoroutineDispatchers>,
    @JvmField val viewModel: Lazy<ServiceLocator>,
) {
    @JvmField
    val currentLevel: Lazy<DeviceSyncRepository> =
        lazy { ModuleFactory(this, 5).invoke() as DeviceSyncRepository }
}
