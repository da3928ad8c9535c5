package core

import app.di12.ServiceRegistry
import dispatchers.CoroutineDispatchers

/**
 * The app kit's core under the name the audio apps read it: the kit's coroutine dispatchers and
 * its plug-in registry.
 */
class AppCore private constructor(private val kit: app.di12.AudioModel) {

    val dispatcherProvider: CoroutineDispatchers get() = kit.dispatchers()

    val pluginRegistry: ServiceRegistry get() = kit.pluginRegistry

    companion object {
        /** The core of the app's one app kit. */
        val instance: AppCore get() = AppCore(app.di12.AudioModel.instance)
    }
}
