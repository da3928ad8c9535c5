package app.wiring2

import app.di12.AudioModel as AppKit
import app.di12.ServiceRegistry
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.flow.SharedFlow

/**
 * Holds the app kit as one part of an audio app sees it (its touch controls, its shortcuts, its
 * state service): the audio app's model reads `module.registry` and `module.dispatchers`.
 */
class AppKitModuleHolder(val module: AppKitModule = AppKitModule(AppKit.instance))

/** The app kit's registry and dispatchers. */
class AppKitModule(kit: AppKit) {

    val registry = AppKitRegistry(kit)

    /** The dispatchers the kit's work runs on. */
    val dispatchers: CoroutineDispatchers = kit.dispatchers()
}

/**
 * The app kit's registry: the events the app dispatches to the kit, and the container of the
 * connected device, where the device's services are registered under the class they are looked up
 * by (as AppContainer.registry() reads them).
 */
class AppKitRegistry(private val kit: AppKit) {

    fun events(): SharedFlow<Any> = kit.eventFlow

    fun container(): ServiceRegistry = kit.getDevice()
}
