package app.di

import app.battery2.DeviceRepository
import app.device2.DeviceStateLoader
import app.device2.EventManagerProvider
import dispatchers.CoroutineDispatchers
import flows.EventFlowHolder

/**
 * The battery prediction feature's graph (app.battery3.SuperhearingViewModel): one component,
 * created on first use, whose repositories are built on first read.
 */
class AppComponent {

    private val repositories by lazy { Repositories() }

    fun repositories(): Repositories = repositories

    companion object {
        @JvmField
        val instance = AppComponent()
    }
}

/**
 * The feature's shared objects, as app.di.DependencyFactory builds them (kind 1 the event manager
 * provider, kind 5 the device state loader over the device repository of kind 4).
 */
class Repositories {
    /** The feature's event stream; the battery prediction sheet closes on any event of it. */
    val eventManagerProvider = EventManagerProvider(EventFlowHolder())

    /** Loads the bound device's battery levels on the repository's I/O dispatcher. */
    val deviceStateLoader = DeviceStateLoader(DeviceRepository(null, object : CoroutineDispatchers {}))
}
