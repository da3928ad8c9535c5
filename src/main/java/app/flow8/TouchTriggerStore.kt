package app.flow8

import app.device5.TouchControlMappings
import app.device5.TouchControls
import app.device7.DeviceRepository
import app.devices.DeviceServiceLocator
import app.di.AppContainerHolder
import app.display.TouchControlShortcut
import com.rentenia.sdk.android.api.model.ui.UserAction
import control.ControlAction
import control.Destination
import datasource.DeviceDataSource2
import device.DeviceSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import provider.ControllerProvider

/**
 * The touch controls of the shortcut manager's locator (ShortcutManager.lock.component()), as
 * [WaitForInitializationMapper] reads them in mode 1.
 */
internal val DeviceServiceLocator.touchControls: LocatorTouchControls
    get() = LocatorTouchControls(this)

/** The locator's touch-control side: the headset's touch-control repository. */
internal class LocatorTouchControls(private val locator: DeviceServiceLocator) {
    /** The headset's touch-control repository (the locator's touchRepository, a DeviceRepository). */
    val touchControlsRepository: DeviceRepository
        get() = locator.touchRepository() as DeviceRepository
}

/** The repository's device data source: the connected headset's touch controls. */
internal val DeviceRepository.dataSource: DeviceDataSource2
    get() = renteniaDeviceDataSource

/** The shortcut triggers of the headset whose touch controls this data source gives. */
internal fun DeviceDataSource2.store(): TouchTriggerStore = TouchTriggerStore(this)

/**
 * The shortcut triggers of the headset's gestures: each button action the headset reports on a
 * gesture that has a stored touch-control shortcut (TriggerShortcut stores it, with the gesture's
 * command set to SHORTCUT_TRIGGER or MEDIA_NONE) becomes (that shortcut's action id, the control
 * action of the reported command), the pair that ShortcutTriggerCollector (mode 1) matches.
 */
internal class TouchTriggerStore(private val source: DeviceDataSource2) {

    /**
     * Empty while no headset with touch controls is connected (the data source's controller()
     * fails then) and when its touch controls are not the SDK's (a guest headset reports no button
     * actions); a gesture without a stored shortcut gives nothing.
     */
    fun observe(): Flow<Pair<String, ControlAction>> = flow {
        val controller = runCatching { (source as ControllerProvider).controller() }.getOrNull()
        val controls = controller as? TouchControls ?: return@flow
        emitAll(controls.observeButtonActions().mapNotNull { action -> toTrigger(action) })
    }

    private suspend fun toTrigger(action: UserAction.ButtonAction): Pair<String, ControlAction>? {
        // The stored destination is "<side>+<key>" and the gesture name (app/device5 TouchControls).
        val session = DeviceSession.entries.firstOrNull { it.toSide() == action.side } ?: return null
        val destination = Destination(session.name + "+" + action.key.name, action.gesture.name)
        val shortcut = StoredAssignments(AppContainerHolder.instance).getAll().first()
            .filterIsInstance<TouchControlShortcut>()
            .firstOrNull { it.actionSource.destination == destination }
            ?: return null
        return shortcut.action.shortcutActionId to TouchControlMappings.toControlAction(action.command)
    }
}
