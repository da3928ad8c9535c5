package app.dispatch

import android.view.KeyCharacterMap
import android.view.KeyEvent
import appgraph.AppGraph
import appgraph.BackgroundTask
import bluetooth.RxFunctionAdapter
import com.rentenia.earbuds.domain.exceptions.ProfilesConnectionException
import com.rentenia.earbuds.presentation.settings.SettingsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import commands.VoiceCommand
import connectors.ProfileConnector
import detailsheet.DetailsSheetFragment
import devices.PairedDevice
import dialogs.DialogRoutes
import events.CommandSelectedEvent
import events.EventSource
import events.Feature
import events.FeatureSelectedEvent
import gestures.GestureMapping
import gesturesettings.GestureSettingsViewModel
import gesturesettings.SelectMappingTask
import dallalin.TestState
import dallalin.TestStateMachine
import hearingtestui.DallaLinViewModel
import hearingtestui.SignalCommand
import hearingtestui.SignalType
import livedata.requireValue
import logging.Logger
import profiles.ProfilesCallback
import profiles.ProfilesState
import profiles.ProfilesViewModel
import rxbridge.RxLambdaAdapter
import settingevents.SettingEvents
import settingsmodel.FeatureToggleTask
import settingsmodel.OptionToggleTask
import settingsmodel.PreferenceToggleTask
import app.earbuds.control.SettingsViewModel
import sheets.InfoSheetFragment
import app.interruption.Transition
import tracking.Tracking
import voicecontrol.VoiceControlFragment
import voicecontrol.VoiceControlViewModel
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Bound function reference shared by several call sites; [caseId] selects which target is invoked.
 */
class DispatchingLambda(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseId: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Each case casts input and receiver to the types of its own target, so a wrong type throws
     * ClassCastException. Cases 13, 19, 22, 23, 25 and 28 return a result; the rest return Unit.
     */
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                val focused = input as Boolean
                val node = receiver as A.q_2
                if (focused) {
                    node.W0()
                } else {
                    val interactions = node.I
                    if (node.s != null) {
                        // Walks the occupied slots of the hash table (one metadata byte per slot).
                        val values = interactions.c
                        val metadata = interactions.a
                        // The final metadata word is never visited. With fewer than two words,
                        // lastIndex is negative and no slot is scanned.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // The group equals the mask only when each of its eight bytes has
                                // the high bit set and the low bit clear. Any other result means
                                // an occupied byte may be present, so the group is scanned;
                                // otherwise the whole group is skipped.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Every group before lastIndex scans eight slots and the group
                                    // at lastIndex scans seven. For example, with lastIndex 3,
                                    // groups 0 to 2 give 8 - 0 and group 3 gives 8 - 1.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A byte under 128 (high bit clear) marks an occupied
                                        // slot. The shift below moves the next slot's byte into
                                        // the low position.
                                        if ((slot and 0xffL) < 128L) {
                                            // Slot j of group i maps to entry i * 8 + j of the
                                            // values array.
                                            val press = values[(i shl 3) + j] as E.n_2
                                            Mw.C_2.A(node.C0(), null, null, A.l(node, press, null), 3)
                                        }
                                        slot = slot shr 8
                                    }
                                    // Only the last group yields fewer than eight slots, so the
                                    // scan ends there.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    // This runs after the scan in both outcomes of the null check above.
                    interactions.a()
                    node.X0()
                }
                return Unit
            }
            1 -> {
                val device = input as PairedDevice
                val viewModel = receiver as ProfilesViewModel
                viewModel.isTransferCanceled = false
                // A call while a connection is pending does nothing beyond resetting
                // isTransferCanceled.
                if (viewModel.deviceForConnection == null) {
                    val address = device.address
                    Logger.instance.log("Profiles | connectDevice($address)")
                    val connectionController = viewModel.connectionController
                    // Scanning stops and discovery results are cleared before the connection
                    // attempt starts.
                    connectionController.scanner.stop()
                    val scanDisposable = connectionController.scanDisposable
                    if (scanDisposable != null) {
                        scanDisposable.dispose()
                    }
                    connectionController.discovery.clear()
                    viewModel.statusUpdates.clear()
                    // This is set before the connect chain starts, which makes the guard above
                    // reject later calls.
                    viewModel.deviceForConnection = device
                    viewModel.updateDevice(device, true, false)
                    viewModel.profilesStateFlag.i(ProfilesState(viewModel.discoveredDevices, false))
                    // The previous connection subscription is disposed, so only one chain updates
                    // state at a time.
                    val previous = viewModel.deviceProfilesDisposable
                    if (previous != null) {
                        (previous as yu.b_2).dispose()
                    }
                    val manager = viewModel.profilesStateManager
                    // Only bonded devices are matched; an unknown address fails with code 2.
                    val bluetoothDevice = manager.adapter.bondedDevices.firstOrNull { it.address == address }
                    val connection: vu.C_2<Boolean>
                    if (bluetoothDevice == null) {
                        connection = vu.C_2.c(ProfilesConnectionException("Device not found", 2))
                    } else if (manager.isConnected(bluetoothDevice)) {
                        Logger.instance.log("Profiles | Device already connected")
                        // An already connected device succeeds at once, with no profile calls.
                        connection = vu.C_2.d(true)
                    } else {
                        // Each profile is connected in its own try, so a failure on one is logged
                        // and the others are still attempted.
                        try {
                            Logger.instance.log("Profiles | Connecting to a2dp")
                            val a2dp = manager.a2dpProfile
                            if (a2dp != null) {
                                ProfileConnector.connect(bluetoothDevice, a2dp)
                            }
                        } catch (e: Exception) {
                            Logger.instance.error(ProfilesConnectionException("Profiles | Connect to a2dp error", e))
                        }
                        try {
                            Logger.instance.log("Profiles | Connecting to headset")
                            val headset = manager.headsetProfile
                            if (headset != null) {
                                ProfileConnector.connect(bluetoothDevice, headset)
                            }
                        } catch (e: Exception) {
                            Logger.instance.error(ProfilesConnectionException("Profiles | Connect to headset error", e))
                        }
                        // LE audio is attempted only when supported; A2DP and headset are always
                        // attempted.
                        if (manager.isLeAudioSupported) {
                            try {
                                Logger.instance.log("Profiles | Connecting to le audio")
                                val leAudio = manager.leAudioProfile
                                if (leAudio != null) {
                                    ProfileConnector.connect(bluetoothDevice, leAudio)
                                }
                            } catch (e: Exception) {
                                Logger.instance.error(ProfilesConnectionException("Profiles | Connect to le audio error", e))
                            }
                        }
                        val unit = TimeUnit.MILLISECONDS
                        val schedulers = manager.schedulers
                        // Polls every 200 ms until the device reports connected, giving up after 2 s.
                        connection = vu.p_2.interval(200L, unit)
                            .subscribeOn(schedulers.io())
                            .map(RxFunctionAdapter(BoundLambda(4, manager, bluetoothDevice), 0))
                            .filter(RxFunctionAdapter(SharedLambda(6), 1))
                            .timeout(2000L, unit, schedulers.io())
                            .firstOrError()
                    }
                    val mapped = Ku.d_2(connection, RxLambdaAdapter(SharedLambda(16), 4), 2)
                    val handled = Ku.d_2(mapped, RxLambdaAdapter(SharedLambda(19), 6), 0)
                    val fallback = Ju.D1_2(handled, null, false, 2)
                    val tracked = Fu.a_2(4, fallback, RxFunctionAdapter(ProfilesCallback(viewModel, device, 0), 17))
                        .l(viewModel.schedulers.io())
                    viewModel.deviceProfilesDisposable = mp.h_2.V(
                        Fu.m_2(0, tracked, wu.b_2.a()),
                        ProfilesCallback(viewModel, device, 1),
                        BoundCallback(4, viewModel, device)
                    ) as AtomicReference<*>
                    return Unit
                }
                return Unit
            }
            2 -> {
                // The parameter type of this reference is never instantiated.
                if (input == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            3 -> {
                val feature = input as Feature
                Tracking.tracker.track(FeatureSelectedEvent(feature.id))
                return Unit
            }
            4 -> {
                val scrollY = (input as Number).toInt()
                val fragment = receiver as InfoSheetFragment
                // Sheet dragging is disabled once the content scrolls away from the top and
                // re-enabled only at scrollY 0. Any nonzero value, including a negative one,
                // counts as scrolled. isSwipedUp keeps the first branch from re-running on every
                // scroll step.
                if (scrollY != 0 && !fragment.isSwipedUp) {
                    (fragment.dialog as BottomSheetDialog).behavior.isDraggable = false
                    fragment.isSwipedUp = true
                } else if (scrollY == 0) {
                    (fragment.dialog as BottomSheetDialog).behavior.isDraggable = true
                    fragment.isSwipedUp = false
                }
                return Unit
            }
            5 -> {
                val scrollY = (input as Number).toInt()
                val fragment = receiver as SettingsFragment
                // This follows the same drag rule as the info sheet.
                if (scrollY != 0 && !fragment.isSwipedUp) {
                    (fragment.dialog as BottomSheetDialog).behavior.isDraggable = false
                    fragment.isSwipedUp = true
                } else if (scrollY == 0) {
                    (fragment.dialog as BottomSheetDialog).behavior.isDraggable = true
                    fragment.isSwipedUp = false
                }
                return Unit
            }
            6 -> {
                val value = input as Boolean
                val fragment = receiver as SettingsFragment
                if (value) {
                    // True opens the settings dialog instead of toggling; only false disables the
                    // feature directly.
                    fragment.defaultDialogNavigator.show(Lm.e_2.o(fragment), DialogRoutes.settingsDialog)
                } else {
                    val viewModel = fragment.viewModel
                    Mw.C_2.A(viewModel, null, null, FeatureToggleTask(viewModel, false, null), 3)
                }
                return Unit
            }
            7 -> {
                val value = input as Boolean
                val viewModel = receiver as SettingsViewModel
                Mw.C_2.A(viewModel, null, null, PreferenceToggleTask(viewModel, value, null), 3)
                return Unit
            }
            8 -> {
                val value = input as Boolean
                val viewModel = receiver as SettingsViewModel
                viewModel.deviceSettings.setEnabled(value)
                val liveState = viewModel.uiState
                val state = liveState.requireValue()
                // After the setting is written, the copy sets toggles.isUpdated to true; it is not
                // reset here.
                liveState.k(state.copy(toggles = state.toggles.copy(isUpdated = true)))
                return Unit
            }
            9 -> {
                val isActive = input as Boolean
                val viewModel = receiver as SettingsViewModel
                val liveState = viewModel.uiState
                liveState.k(liveState.requireValue().copy(isAnalyticsEnabled = isActive))
                // Only opting out writes the preference here; opting in just starts metric
                // collection.
                if (isActive) {
                    viewModel.useCaseCollectMetrics.invoke()
                } else {
                    val manager = viewModel.analyticsOptOut.analyticsManager
                    // apply() writes the preference in the background, before analytics collection
                    // is turned off.
                    manager.preferences.sharedPreferences.edit().putBoolean("IS_ANALYTICS_ENABLED", false).apply()
                    val analytics = manager.firebaseAnalytics
                    val measurement = analytics.a
                    measurement.b(com.google.android.gms.internal.measurement.S_2(measurement, false, 1))
                }
                return Unit
            }
            10 -> {
                val value = input as Boolean
                val viewModel = receiver as SettingsViewModel
                Mw.C_2.A(viewModel, null, null, OptionToggleTask(viewModel, value, null), 3)
                return Unit
            }
            11 -> {
                val scrollY = (input as Number).toInt()
                val fragment = receiver as DetailsSheetFragment
                // This follows the same drag rule as the info sheet.
                if (scrollY != 0 && !fragment.isSwipedUp) {
                    (fragment.dialog as BottomSheetDialog).behavior.isDraggable = false
                    fragment.isSwipedUp = true
                } else if (scrollY == 0) {
                    (fragment.dialog as BottomSheetDialog).behavior.isDraggable = true
                    fragment.isSwipedUp = false
                }
                return Unit
            }
            12 -> {
                (receiver as Mw.j0_2).k(input as Throwable)
                return Unit
            }
            13 -> {
                val keyEvent = (input as H0.b_2).a
                val keyInput = receiver as O.y0_2
                val command: f1.a_2?
                if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val combiner = keyInput.i
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        // Dead key: remember it to combine with the next character.
                        combiner.a = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val deadChar = combiner.a
                        if (deadChar != null) {
                            // The pending accent is cleared before combining, so it applies to the
                            // one following character only.
                            combiner.a = null
                            val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                            // getDeadChar returns 0 when the pair has no combined form. The typed
                            // character is then inserted alone and the accent is dropped; a dead
                            // acute followed by e yields é.
                            codePoint = if (combined != 0) combined else unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        f1.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                val selectionState = keyInput.f
                val editable = keyInput.d
                var consumed = false
                if (command != null) {
                    // Typed text is applied only when editable; otherwise the event is reported as
                    // not consumed.
                    if (editable) {
                        keyInput.a(vv.J_2.H(command))
                        selectionState.a = null
                        consumed = true
                    }
                } else if (a.a_2.M(H0.c_2.w(keyEvent), 2)) {
                    val keyCommand = keyInput.j.i(keyEvent)
                    // Commands that edit text are ignored when not editable, while commands that
                    // don't edit text still run.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        val result = kotlin.jvm.internal.u_2()
                        // The holder starts true and is passed to the action; its final value is
                        // what this case returns.
                        result.a = true
                        val action = B8.d_2(keyCommand, keyInput, result, 8)
                        val layoutProxy = keyInput.a.d()
                        val value = keyInput.c
                        val mapping = keyInput.g
                        val preparedSelection = Z.S_2(value, mapping, layoutProxy, selectionState)
                        val text = preparedSelection.g
                        action.invoke(preparedSelection)
                        // The new value is sent only when the selection or the text actually
                        // changed, so a command with no effect emits nothing.
                        if (!app.converter.M_2.b(preparedSelection.f, value.b) || text != value.a) {
                            val newValue = f1.x_2.a(value, text, preparedSelection.f, 4)
                            keyInput.k.invoke(newValue)
                        }
                        val undoManager = keyInput.h
                        if (undoManager != null) {
                            // The undo manager's flag is set after every command, whether or not
                            // the value changed.
                            undoManager.f = true
                        }
                        consumed = result.a
                    }
                }
                return consumed
            }
            14 -> {
                val mapping = input as GestureMapping
                val viewModel = receiver as GestureSettingsViewModel
                Mw.C_2.A(viewModel, null, null, SelectMappingTask(mapping, viewModel, null), 3)
                return Unit
            }
            15 -> {
                val value = (input as Number).toFloat()
                val viewModel = receiver as GestureSettingsViewModel
                viewModel.setState(viewModel.currentState().copy(sliderValue = value))
                return Unit
            }
            16 -> {
                val scrollY = (input as Number).toInt()
                val fragment = receiver as VoiceControlFragment
                // This follows the same drag rule as the info sheet.
                if (scrollY != 0 && !fragment.isSwipedUp) {
                    (fragment.dialog as BottomSheetDialog).behavior.isDraggable = false
                    fragment.isSwipedUp = true
                } else if (scrollY == 0) {
                    (fragment.dialog as BottomSheetDialog).behavior.isDraggable = true
                    fragment.isSwipedUp = false
                }
                return Unit
            }
            17 -> {
                val value = input as Boolean
                val viewModel = receiver as VoiceControlViewModel
                if (value) {
                    viewModel.enableVoiceControl()
                } else {
                    // isUpdating is set before the disable task starts. The task is launched in
                    // the application-wide scope taken from AppGraph.
                    viewModel.updateState(viewModel.currentState().copy(isUpdating = true))
                    Mw.C_2.A(AppGraph.instance.coroutines().applicationScope, null, null, BackgroundTask(2, null), 3)
                    Tracking.tracker.trackSettingChange(
                        SettingEvents.settingChanged(false, "voice-control", Feature.VOICE_CONTROL.id, EventSource.IN_APP)
                    )
                }
                return Unit
            }
            18 -> {
                val voiceCommand = input as VoiceCommand
                Tracking.tracker.track(CommandSelectedEvent(voiceCommand.category, voiceCommand.id, voiceCommand.title))
                return Unit
            }
            19 -> {
                return Tw.e_2.j0(receiver as Tw.e_2, input as ev.c_2)
            }
            20 -> {
                val offset = (input as x0.b_2).a
                val node = receiver as U.f_2
                // The request is built and launched only when a target node is found; otherwise
                // the offset is ignored.
                val target = P0.f_2.i(node, V.h_2.a) as V.g_2?
                if (target != null) {
                    val request = U.d_2(node, offset)
                    Mw.C_2.A(node.C0(), null, null, U.e_2(node, target, request, null), 3)
                }
                return Unit
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val function = input as Function1<Any?, Unit>
                (receiver as Q.a_2).b.a(function)
                return Unit
            }
            22 -> {
                return (receiver as Vv.n_2).N(input as gw.f_2)
            }
            23 -> {
                return (receiver as Vv.n_2).O(input as gw.f_2)
            }
            24 -> {
                val transition = input as Transition
                val viewModel = receiver as DallaLinViewModel
                val command = transition.payload as SignalCommand
                // Any command other than the three play commands maps to SignalType.NONE.
                // monitorSelectedTestType still receives the raw command.
                val signalType = when (command) {
                    SignalCommand.PLAY_TONE -> SignalType.TONE
                    SignalCommand.PLAY_NOISE -> SignalType.NOISE
                    SignalCommand.PLAY_BOTH -> SignalType.BOTH
                    else -> SignalType.NONE
                }
                viewModel.uiState.update(signalType)
                viewModel.monitorSelectedTestType(command)
                return Unit
            }
            25 -> {
                var state = input as TestState
                val machine = receiver as TestStateMachine
                // Remapping happens before the pause check, so a saved state is already remapped;
                // BUTTON_PRESSED is stored as BUTTON_RELEASED.
                when (state) {
                    TestState.UNINITIALIZED -> state = TestState.START_PROMPT
                    TestState.INACTIVE_SOFT -> state = TestState.BUTTON_RELEASED
                    TestState.BUTTON_PRESSED -> state = TestState.BUTTON_RELEASED
                    else -> {}
                }
                // While paused for an interruption, a state outside resumeStatesOmitted is kept in
                // userPausedRefState and replaced by USER_PAUSED.
                if (machine.currentStateHolder().state == TestState.INTERRUPTION_PAUSED &&
                    state !in machine.resumeStatesOmitted
                ) {
                    machine.userPausedRefState = state
                    state = TestState.USER_PAUSED
                } else if (TestStateMachine.promptRestartEnabled && machine.stateInfoProviders.contains(state)) {
                    state = TestState.START_PROMPT
                }
                return state
            }
            26 -> {
                val isTelecomCurrentlyReceiving = input as Boolean
                (receiver as TestStateMachine).setActiveTelecomTargetHudLevel(isTelecomCurrentlyReceiving)
                return Unit
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val tableIds = input as Set<Int>
                val tracker = receiver as androidx.room.v_2
                val lock = tracker.e
                // The observer list is copied under the lock and callbacks run after it is
                // released. Changes to the map during callbacks therefore don't affect this pass.
                lock.lock()
                val observers: List<*>
                try {
                    observers = bv.o_2.f1(tracker.d.values)
                } finally {
                    lock.unlock()
                }
                for (entry in observers) {
                    val observer = entry as androidx.room.H_2
                    val ids = observer.b
                    var tables: Set<String> = bv.x_2.a
                    // An observer with no table ids keeps the empty set and is never notified.
                    if (ids.size != 0) {
                        // With several ids, ids and observer.c are index-aligned, so each changed
                        // id contributes the name at the same index.
                        if (ids.size != 1) {
                            val builder = cv.h_2()
                            var index = 0
                            for (id in ids) {
                                if (tableIds.contains(id)) {
                                    builder.add(observer.c[index])
                                }
                                index++
                            }
                            tables = H0.c_2.m(builder)
                        } else if (tableIds.contains(ids[0])) {
                            tables = observer.d
                        }
                    }
                    // Observers are called only when at least one of their tables is in the
                    // changed set.
                    if (!tables.isEmpty()) {
                        observer.a.a(tables)
                    }
                }
                return Unit
            }
            28 -> {
                val pullDelta = (input as Number).toFloat()
                val state = receiver as c0.j_2
                var result = 0.0f
                if (!state.b()) {
                    val distance = state.f
                    val newDistance = lx.b_2.i(distance.g() + pullDelta, 0.0f)
                    val dragConsumed = newDistance - distance.g()
                    distance.h(newDistance)
                    val threshold = state.g
                    val position: Float
                    if (state.a() <= threshold.g()) {
                        position = state.a()
                    } else {
                        // Past the threshold the indicator follows with a damped overshoot.
                        val overshoot = Math.abs(state.a() / threshold.g()) - 1.0f
                        if (!(overshoot < 0.0f)) {
                            result = overshoot
                        }
                        if (result > 2.0f) {
                            result = 2.0f
                        }
                        // For example, threshold 100 and a() 150 give overshoot 0.5, damped 0.5 -
                        // 0.0625 = 0.4375 and position 143.75. Overshoot is clamped to 0..2, so
                        // the position never exceeds twice the threshold.
                        val damped = result - Math.pow(result.toDouble(), 2.0).toFloat() / 4
                        position = threshold.g() * damped + threshold.g()
                    }
                    state.e.h(position)
                    // The returned amount is the change in the stored distance, not the raw delta.
                    // When state.b() holds, nothing moves and 0 is returned.
                    result = dragConsumed
                }
                return result
            }
            else -> {
                // The parameter type of this reference is never instantiated.
                if (input == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
        }
    }
}
