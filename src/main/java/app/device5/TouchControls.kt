/*
 * Bridges the headset UI API to the app's command-controller interface: it streams button actions,
 * reads and writes the commands bound to each button gesture, and reports which commands the
 * headset offers. Buttons are identified by "SIDE+KEY" strings and gestures by ids, and both are
 * parsed back before every API call. Three results are cached in DeviceState2: the info object,
 * the built button list and the per-destination command map. Writes through process and
 * handleAction update that map, so later getGestureCommands calls return it instead of querying
 * the device.
 */
package app.device5

import android.util.Log
import app.device5.TouchControlMappings as AppUtils
import app.logging.Logger2
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.config.attribute.UiAssignSingleCommandOnly
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Info
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.device.config.Loewe
import com.rentenia.sdk.android.device.config.Skullcandy
import control.ButtonType
import control.CommandController
import control.ControlAction
import control.Destination
import control.TouchState
import device.DeviceSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await

class TouchControls(
    private val api: Api,
    private val features: List<ExtendedFeatureType>,
    private val deviceInfo: DeviceInfo,
) : CommandController {
    /**
     * Unsupported actions are dropped on the Rx stream, before conversion and before it becomes a
     * Flow.
     */
    override fun observe(): Flow<ControlAction> =
        api.ui.observeUserActions()
            .filter(AppUtils::isSupportedAction)
            .map(AppUtils::toControlAction)
            .asFlow()

    /**
     * Every button action the headset reports, with its side, key, gesture and command (the
     * shortcut triggers of app.flow8.TouchTriggerStore read these).
     */
    fun observeButtonActions(): Flow<com.rentenia.sdk.android.api.model.ui.UserAction.ButtonAction> =
        api.ui.observeUserActions()
            .ofType(com.rentenia.sdk.android.api.model.ui.UserAction.ButtonAction::class.java)
            .asFlow()

    // Puts every button gesture back to its default commands
    override suspend fun process() {
        // A cached button list is reused; otherwise one is built from a fresh getInfo call, and
        // building it also stores it in DeviceState2.
        val deviceBandList = DeviceState2.bandList ?: buildButtonMappings(api.ui.getInfo().await())
        val pairs = deviceBandList.flatMap(ButtonType::toDomainPairs)

        for (destination in pairs) {
            // Destinations whose ids fail to parse are skipped, and the loop moves on to the next
            // one.
            val (side, key) = destination.buttonTypeId.parseButtonTypeId() ?: continue
            val gesture = destination.gestureId.parseGesture() ?: continue

            val renteniaSide = side.toSide()
            // The device defaults are reduced to exactly two actions, telephony first and media
            // second, before they are written back.
            val enable = api.ui.getDefaultInfo(renteniaSide, key, gesture).await().pickActiveCommands()
            val setCommands = api.ui.setCommands(renteniaSide, key, gesture, enable.map { it.toRenteniaCommand() })
            setCommands.await()
            // Gestures are reset one at a time, with 100 ms between writes.
            delay(100)
            // The command map is updated only if it already exists; a null cache stays null, so
            // getGestureCommands will query the device later.
            DeviceState2.cache?.set(destination, enable)
        }
    }

    override suspend fun dispatchAction(action: ControlAction) {
        try {
            // Failures are logged at debug level and swallowed, so callers never see an invoke
            // error.
            api.ui.invoke(action.toRenteniaCommand()).await()
        } catch (err: Exception) {
            Logger2.instance.debug("TouchControls | invoke exception ${err.message}")
        }
    }

    override suspend fun handleAction(destination: Destination, action: ControlAction) {
        val (side, key) = destination.buttonTypeId.parseButtonTypeId() ?: return
        val gesture = destination.gestureId.parseGesture() ?: return
        // first throws if features holds no UI feature, and a null attribute list counts as not
        // supporting single-command assignment.
        val support = features.first { it.isSameFeatureIdAndName(ExtendedFeatureType.UI) }.attributes?.contains(UiAssignSingleCommandOnly) == true
        val enable =
            if (support)
                // Headsets limited to one command per gesture get only the new action.
                listOf(action)
            else {
                // keep one telephony and one media command on the gesture, replacing the one of the action's kind
                val actions = api.ui.getUsedCommands(side.toSide(), key, gesture).await().pickActiveCommands()
                if (action.isTelephonyCommand()) {
                    // A telephony action replaces the current telephony slot and keeps the current
                    // media one, giving [action, media].
                    val media = actions.firstOrNull { !it.isTelephonyCommand() } ?: ControlAction.MEDIA_NONE
                    listOf(action, media)
                } else {
                    // A media action keeps the current telephony command, giving [telephony,
                    // action], so the telephony-then-media order holds in both branches.
                    val telephony = actions.firstOrNull { it.isTelephonyCommand() } ?: ControlAction.TELEPHONY_NONE
                    listOf(telephony, action)
                }
            }

        api.ui.setCommands(side.toSide(), key, gesture, enable.map { it.toRenteniaCommand() }).await()
        DeviceState2.cache?.set(destination, enable)
    }

    override suspend fun onState(): TouchState {
        val info = fetchInfo()
        val buttonTypes = buildButtonMappings(info)
        val gestureIds = buttonTypes.flatMap { button -> button.toDomainPairs() }
        // No gesture locks are computed, so this map is always empty.
        val gestureLocks = mutableMapOf<Destination, List<ControlAction>>()
        val commands = info.commands.map { it.toControlAction() }
        // the shortcut trigger is left out on JL chips
        val filtered = commands.filterNot { deviceInfo.chip.startsWith("JL") && it == ControlAction.SHORTCUT_TRIGGER }
        // Every destination is offered the same filtered list of available commands.
        val gestureCommands = gestureIds.associateWith { filtered }
        // Current bindings come from the cached map when it exists, otherwise from one device
        // query per destination.
        val gestureActions = getGestureCommands(gestureIds)
        return TouchState(buttonTypes, gestureLocks, gestureCommands, gestureActions)
    }

    override suspend fun performAction(action: ControlAction): Boolean {
        val info = fetchInfo()
        Logger2.instance.debug("TouchControls | info $info")
        val actions = info.commands.map { it.toControlAction() }

        // the shortcut trigger is left out on JL chips
        val filtered = actions.filterNot { deviceInfo.chip.startsWith("JL") && it == ControlAction.SHORTCUT_TRIGGER }

        // This is true only if the headset lists the action and the JL filter above did not remove
        // it.
        return filtered.contains(action).also { Logger2.instance.debug("TouchControls | isCommandAvailable $action: $it") }
    }


    private fun buildButtonMappings(info: Info): List<ButtonType> {
        val keys = mutableSetOf<String>()

        // For side-configurable headsets, CONTROL is left out, and the set keeps insertion order,
        // so left buttons come before right ones.
        if (info.leftConfig) keys += info.keys.filterNot { it == Key.CONTROL }.map { it.toButtonTypeId(DeviceSession.LEFT) }
        if (info.rightConfig) keys += info.keys.filterNot { it == Key.CONTROL }.map { it.toButtonTypeId(DeviceSession.RIGHT) }
        // When neither side is configurable, every key, CONTROL included, is listed under SINGLE.
        if (!info.leftConfig && !info.rightConfig) keys += info.keys.map { it.toButtonTypeId(DeviceSession.SINGLE) }

        val isChp200 = Skullcandy.CHP200.modelNames.contains(deviceInfo.model)
        val isPhonic = Loewe.LOEWE_PHONIC.modelNames.contains(deviceInfo.model)

        val buttons = ArrayList<ButtonType>()
        for (key in keys) {
            val (side, renteniaKey) = key.parseButtonTypeId() ?: continue
            // On the CHP200 model, the single-side POWER button is not offered.
            if (side == DeviceSession.SINGLE && isChp200 && renteniaKey == Key.POWER) continue

            val nameRes = side.buttonName(renteniaKey)

            // Only single-side buttons on models other than Phonic get an icon; all others get
            // null.
            val iconRes = (if (!isPhonic && side == DeviceSession.SINGLE) {
                when (renteniaKey) {
                    Key.LOWER -> 2131231781
                    Key.CENTR -> 2131231778
                    Key.UPPER -> 2131231782
                    Key.ROTOR -> 2131231783
                    else -> null
                }
            } else null)

            val gestures = info.gestures
            // On CHP200, the single-side CENTR button loses CLICK and the single-side ROTOR button
            // keeps only CLICK2. On Phonic, the single-side CENTR and POWER buttons keep only
            // CLICK2 and CLICK3.
            val names = when {
                isChp200 -> gestures
                    .filterNot { side == DeviceSession.SINGLE && renteniaKey == Key.CENTR && it == Gesture.CLICK }
                    .filterNot { side == DeviceSession.SINGLE && renteniaKey == Key.ROTOR && it != Gesture.CLICK2 }
                    .mapNotNull(Gesture::toGestureInfo)

                isPhonic -> gestures
                    .filterNot { side == DeviceSession.SINGLE && (renteniaKey == Key.CENTR || renteniaKey == Key.POWER) && it != Gesture.CLICK2 && it != Gesture.CLICK3 }
                    .mapNotNull(Gesture::toGestureInfo)

                else -> gestures.mapNotNull(Gesture::toGestureInfo)
            }
            // A button with no remaining gesture is dropped, and any gestures beyond the fourth
            // are ignored.
            val first = names.getOrNull(0) ?: continue
            buttons.add(ButtonType(key, nameRes, iconRes, first, names.getOrNull(1), names.getOrNull(2), names.getOrNull(3)))
        }
        // Building the list overwrites any earlier cached list as a side effect.
        DeviceState2.bandList = buttons
        return buttons
    }

    /**
     * For example, Key.POWER on LEFT becomes "LEFT+POWER", which parseButtonTypeId splits back
     * into the same pair.
     */
    private fun Key.toButtonTypeId(side: DeviceSession) = "${side.name}+${this.name}"

    // string resource naming the button; single-config buttons are named after their key
    private fun DeviceSession.buttonName(key: Key) = when (this) {
        DeviceSession.LEFT -> 2132019168
        DeviceSession.RIGHT -> 2132019170
        else -> when (key) {
            Key.LOWER -> 2132019171
            Key.CENTR -> 2132019169
            Key.UPPER -> 2132019172
            Key.ROTOR -> 2132019173
            Key.POWER -> 2132017617
            Key.ROCKR -> 2132017622
            Key.CONTROL -> 2132017609
        }
    }

    // first telephony command and first media command, each falling back to its NONE value
    private fun List<Command>.pickActiveCommands() =
        map { it.toControlAction() }
            .filterNot { it == ControlAction.MEDIA_NONE }
            .filterNot { it == ControlAction.TELEPHONY_NONE }
            .let {
                // The NONE values were already removed, so if only media commands remain the
                // result is [TELEPHONY_NONE, first media]. The list always holds two elements.
                val telephony = it.indexOfFirst { action -> action.isTelephonyCommand() }.takeIf { i -> i != -1 }?.let { i -> it[i] } ?: ControlAction.TELEPHONY_NONE
                val media = it.indexOfFirst { action -> !action.isTelephonyCommand() }.takeIf { i -> i != -1 }?.let { i -> it[i] } ?: ControlAction.MEDIA_NONE
                (telephony to media).toList()
            }

    private fun String.parseButtonTypeId(): Pair<DeviceSession, Key>? {
        try {
            // "A+B+C" still destructures from its first two parts. A string with no '+' throws on
            // the second component, and unknown names throw from valueOf; both cases are caught
            // and give null.
            val (device, button) = split("+")
            return DeviceSession.valueOf(device) to Key.valueOf(button)
        } catch (err: Exception) {
            Log.w("TouchControls", "Failed to split button type id: $this")
            return null
        }
    }

    /**
     * The first call stores the info in DeviceState2, and later calls return that stored object
     * without asking the device.
     */
    suspend fun fetchInfo(): Info =
        DeviceState2.deviceInfo ?: api.ui.getInfo().await().apply { DeviceState2.deviceInfo = this }

    /**
     * With no cache, each destination is queried after a 100 ms pause, and unparsable ones are
     * dropped. The result is stored as a LinkedHashMap copy that process and handleAction can
     * later update.
     */
    suspend fun getGestureCommands(gestureIds: List<Destination>): Map<Destination, List<ControlAction>> =
        DeviceState2.cache ?: gestureIds.mapNotNull { id ->
            delay(100)
            fetchUsedCommands(id)?.let { commands -> id to commands.pickActiveCommands() }
        }.toMap().also { DeviceState2.cache = LinkedHashMap(it) }

    // up to three attempts, 1.5 s apart; the last failure is rethrown
    suspend fun fetchUsedCommands(id: Destination): List<Command>? {
        val (side, key) = id.buttonTypeId.parseButtonTypeId() ?: return null
        val gesture = id.gestureId.parseGesture() ?: return null
        // If attempts 0 and 1 fail, each waits 1.5 s; a failure on attempt 2 is rethrown, so the
        // total wait is at most 3 s.
        repeat(3) { attempt ->
            try {
                return api.ui.getUsedCommands(side.toSide(), key, gesture).await()
            } catch (err: Exception) {
                if (attempt == 2) throw err
                delay(1500)
            }
        }
        // Every pass through the loop either returns or throws, so this line only gives the
        // function a terminating path.
        error("Unreachable code")
    }
}
