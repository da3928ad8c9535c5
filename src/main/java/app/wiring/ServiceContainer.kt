package app.wiring

import anc.AudioGainControl
import app.anc.ShortcutController
import app.events.EventManager
import app.hearing.EventManagerHolder
import app.hearing.data.DeviceController
import app.injection.StoreDependencies
import datasource.ConnectedDeviceDataSource
import dispatcherimpl.DefaultCoroutineDispatchers
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.AppErrorHandler

/**
 * The services of the hearing-modes experience, one set per initialised experience
 * (app.hearing.modes.ExperienceHolder): each is built on first use and shared from then on.
 */
class ServiceContainer {

    val dispatchers: Lazy<CoroutineDispatchers> = lazy { DefaultCoroutineDispatchers() }

    /** Swallows failures of the experience's coroutines, so one failing action does not end the scope. */
    val appErrorHandler = AppErrorHandler(CoroutineExceptionHandler.Key, 0)

    val eventManager: Lazy<EventManager> = lazy { EventManager() }

    /** The scope of the experience's background work: main dispatcher, supervisor job, error handler. */
    val applicationScope: Lazy<CoroutineScope> = lazy {
        CoroutineScope((dispatchers.value as DefaultCoroutineDispatchers).main + SupervisorJob() + appErrorHandler)
    }

    private val repository: Lazy<DeviceController> = lazy { DeviceController(ConnectedDeviceDataSource(), StoreDependencies()) }

    /** Hearing mode and gains of the connected headset (its [AudioGainControl]). */
    fun hearingModesRepository(): DeviceController = repository.value

    val coroutineScope: CoroutineScope get() = applicationScope.value

    internal val shortcutController: ShortcutController by lazy { ShortcutController(applicationScope.value, hearingModesRepository()) }

    /** Publishes the experience's close request to its screens. */
    internal val closeHandler: EventManagerHolder by lazy { EventManagerHolder(eventManager.value) }

    /** Whether the cross-selling sheet shows, and which one. */
    val sheetState = SheetState()

    class SheetState {
        val visible = MutableStateFlow(false)
        val sheetStyle = MutableStateFlow<Any?>(null)
    }
}
