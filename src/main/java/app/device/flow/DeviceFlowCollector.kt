/*
 * Sends each emitted value down one of several paths chosen by the integer kind, casting block and
 * source to whatever that path expects. Most kinds act like flow operators: they filter, map or
 * de-duplicate the value and forward the result to a downstream FlowCollector held in block or
 * source. A few instead update UI interaction state, a ripple state layer, an animation or a
 * listener, and forward nothing. State that must outlive one emission, such as counters, started
 * flags, previous values and interaction lists, lives in the objects passed in rather than in this
 * class. The casts are unchecked, so if the kind and the objects do not match, a
 * ClassCastException is thrown on the first emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.device.flow

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import androidx.work.impl.model.WorkSpec
import app.appkit.AppKitEvent
import app.appkit2.ExperiencePurchased
import app.device5.BravonixSourceMapper
import app.galvozo.DeviceButtonPlugin
import app.galvozo.EqualizerPlugin
import app.galvozo.FotaPluginImpl
import app.command.CommandStatus
import app.converter.DataHandler2
import app.coroutines.mh.DeviceInfoLoader
import app.device.alert.toDeviceAlert
import app.device.mapping.toKey
import app.experience.EventSourceFilter
import app.experience.ExperienceQuery
import app.fota.FotaState
import app.fota.FotaTransferFinished
import app.fota.FotaUpdateSucceeded
import app.logging.AppLogger
import app.mimi.ActiveState
import app.mimi.IdleState
import app.mimi.NoPreviousValue
import app.mimi.PendingState
import app.mimi.PreviousValue
import app.mimi.ProgressIdle
import app.mimi.ProgressStarted
import app.mimi.ProgressState
import app.mimi.ProgressUpdate
import app.mimi.SessionState
import app.mimi.SessionStateHolder
import app.monitor.ConnectionMonitor
import app.spatial.SpatialAudioController
import app.spatial.model.SpatialMode
import app.state.StateHolder
import app.ui.interaction.InteractionFlagsHolder
import app.ui.ripple.DefaultRippleTweenSpec
import app.ui.ripple.RippleIndicationNode
import app.ui.statelayer.InteractionStateLayer
import app.util.ChangeTracker
import app.voice3.VoiceControlManager
import com.galvozo.devicemanager.data.DeviceButtonActionType
import com.galvozo.devicemanager.data.DeviceButtonFunctionType
import com.galvozo.devicemanager.data.DeviceKeyEvent
import com.galvozo.devicemanager.data.DeviceType
import com.galvozo.devicemanager.data.RemoteEqSetting
import com.galvozo.devicemanager.data.SpatialAudioMode
import com.rentenia.appkitapi.spatial.SpatialAudioState
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.api.model.ui.UserAction
import com.rentenia.sdk.android.logger.L
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.group.MimiGroup
import java.time.Instant
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Flow collector whose behaviour is selected by [kind]; [block] and [source]
 * hold the state each kind works on.
 */
class DeviceFlowCollector(
    val kind: Int,
    val block: Any?,
    val source: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds kind 13: the collector goes into block and the action into source, so emitAfterAction
     * runs the action on each value and then forwards it.
     */
    constructor(collector: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(13, collector, action)

    /**
     * Builds kind 12: the predicate goes into block and the result holder into source, so
     * emitAbortable can store the first matching value and stop collection.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(12, predicate, result)

    /**
     * Chooses the branch from kind on every call; kind is fixed at construction, so one instance
     * always takes the same branch. Any kind outside 0 to 28, including negative ones, falls
     * through to updateStateLayer.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Passes the WorkSpec from source and the new ConstraintState to the listener in
            // block; nothing is forwarded downstream.
            0 -> (block as ConstraintStateListener).onConstraintStateChanged(source as WorkSpec, value as ConstraintState)
            1 -> emitListAll(value as List<Any?>)
            2 -> emitMaybeTouch(value)
            3 -> emitForSource(value)
            4 -> emitInteractionFlags(value)
            5 -> emitExperienceEvent(value)
            6 -> emitCommand(value)
            7 -> emitGuarded(value)
            8 -> emitCount(value)
            9 -> emitWhile(value)
            10 -> emitMapped(value)
            11 -> emitMappedKey(value)
            12 -> emitAbortable(value)
            13 -> emitAfterAction(value)
            14 -> emitStartOnce((value as Number).toInt())
            15 -> emitGroup(value)
            16 -> emitUser(value)
            17 -> emitOffering(value)
            18 -> emitSourceEvent(value)
            19 -> emitSpatialState(value)
            20 -> emitOffset(value)
            21 -> emitNames(value)
            22 -> emitBravonix(value)
            23 -> mapButtonEvent(value)
            24 -> mapIxroVo(value)
            25 -> runOtaUpdate(value)
            26 -> mapVolumeToGain(value)
            27 -> mapLatencyMode(value)
            28 -> mapSpatialAudioMode(value)
            else -> updateStateLayer(value)
        }
    }

    /**
     * Forwards the list unchanged only if both handler values are non-null at the moment of
     * emission; otherwise the list is dropped, not held back for later.
     */
    private suspend fun emitListAll(list: List<Any?>) {
        val data = source as DataHandler2
        if (data.primaryValue != null && data.secondaryValue != null) {
            (block as FlowCollector<Any?>).emit(list)
        }
    }

    private suspend fun emitMaybeTouch(value: Any?) {
        val vcm = source as VoiceControlManager
        // The timestamp is written before the downstream emit, so it is updated even if that emit
        // then throws.
        vcm.lastEventTime = System.currentTimeMillis()
        (block as FlowCollector<Any?>).emit(value)
    }

    private suspend fun emitForSource(value: Any?) {
        // Compares by identity (===), so a pair whose second element equals the target but is a
        // different object is dropped.
        if ((value as Pair<*, *>).second === (source as EventSourceFilter).target) {
            (block as FlowCollector<Any?>).emit(value)
        }
    }

    /**
     * Keeps the list of active interactions in block up to date, then rebuilds the flag bits from
     * scratch, so the result depends only on what is in the list now.
     */
    private fun emitInteractionFlags(value: Any?) {
        val interaction = value as Interaction
        val interactions = block as MutableObjectList<Interaction>
        if (interaction is HoverInteraction.Enter || interaction is FocusInteraction.Focus || interaction is PressInteraction.Press) {
            interactions.add(interaction)
        } else if (interaction is HoverInteraction.Exit) {
            // An end event removes the start event it points to; if that start was never added,
            // remove changes nothing.
            interactions.remove(interaction.enter)
        } else if (interaction is FocusInteraction.Unfocus) {
            interactions.remove(interaction.focus)
        } else if (interaction is PressInteraction.Release) {
            interactions.remove(interaction.press)
        } else if (interaction is PressInteraction.Cancel) {
            interactions.remove(interaction.press)
        }
        val holder = source as InteractionFlagsHolder
        // Bit flags: 1 focused, 2 hovered, 4 pressed
        var flags = 0
        // Example: a Press followed by a hover Enter gives 4 or 2 = 6; after the matching Release
        // only the hover is left, so the flags become 2.
        interactions.forEach {
            when (it) {
                is HoverInteraction.Enter -> flags = flags or 2
                is FocusInteraction.Focus -> flags = flags or 1
                is PressInteraction.Press -> flags = flags or 4
            }
        }
        // Drags and other interaction types are never added to the list, so they never set a bit.
        holder.flagState.intValue = flags
    }

    /**
     * Emits START at most once per flag. The first count above zero sets the flag and emits; later
     * positive counts, and any zero or negative count, emit nothing. The flag is set before the
     * emit, so if that emit fails it is not retried.
     */
    suspend fun emitStartOnce(count: Int) {
        if (count > 0) {
            val started = block as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (source as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Stores the first value the predicate accepts into the ObjectRef and aborts. Values it
     * rejects are dropped, and no value is forwarded to any collector.
     */
    private suspend fun emitAbortable(value: Any?) {
        if ((block as suspend (Any?) -> Boolean)(value)) {
            (source as Ref.ObjectRef<Any?>).element = value
            // Ends upstream collection. The exception carries this collector as its owner, so the
            // operator that created it can tell its own abort from another one.
            throw AbortFlowException(this)
        }
    }

    private suspend fun emitAfterAction(value: Any?) {
        val collector = block as FlowCollector<Any?>
        (source as suspend (Any?) -> Unit)(value)
        // The action is awaited first, so if it throws, the value never reaches the collector.
        collector.emit(value)
    }

    // Skips the first value, passes on all later ones.
    private suspend fun emitCount(value: Any?) {
        val skipped = block as Ref.IntRef
        val count = skipped.element
        // Example with a counter that starts at 0: the first value raises it to 1 and is dropped.
        // Later values are forwarded and the counter stays at 1, so it cannot overflow.
        if (count >= 1) {
            (source as FlowCollector<Any?>).emit(value)
        } else {
            skipped.element = count + 1
        }
    }

    /**
     * Forwards values while the predicate holds. The first value that fails is not forwarded and
     * aborts collection, so nothing after it is seen.
     */
    private suspend fun emitWhile(value: Any?) {
        if ((block as suspend (Any?) -> Boolean)(value)) {
            (source as FlowCollector<Any?>).emit(value)
        } else {
            throw AbortFlowException(this)
        }
    }

    private suspend fun emitMapped(value: Any?) {
        val collector = block as FlowCollector<Any?>
        // The transform's result is forwarded as is, including null.
        collector.emit((source as suspend (Any?) -> Any?)(value))
    }

    private suspend fun emitMappedKey(value: Any?) {
        val collector = block as FlowCollector<Any?>
        // The transform runs before emit, so if it throws, nothing is forwarded for that value.
        collector.emit((source as suspend (Any?) -> Any?)(value))
    }

    /**
     * Before rethrowing, stores any failure from the downstream emit in the ObjectRef, so code
     * holding the ref can see which exception came from downstream. Any Throwable is recorded,
     * including cancellation.
     */
    private suspend fun emitGuarded(value: Any?) {
        try {
            (block as FlowCollector<Any?>).emit(value)
        } catch (e: Throwable) {
            (source as Ref.ObjectRef<Throwable?>).element = e
            throw e
        }
    }

    private suspend fun emitGroup(value: Any?) {
        val group = value as MimiGroup?
        val tracker = source as ChangeTracker
        // While isFirst is set, the value passes even if it is null; after that, only values
        // unequal (by equals) to the previous one pass. Example: A, A, B, A forwards A, B, A.
        val changed = tracker.isFirst || group != tracker.previous
        // The tracker is updated before the emit, so a value whose emit throws still becomes the
        // previous value.
        tracker.isFirst = false
        tracker.previous = group
        if (changed) {
            (block as FlowCollector<Any?>).emit(value)
        }
    }

    // Emits only when an anonymous, unverified user turns into a verified, non-anonymous one.
    private suspend fun emitUser(value: Any?) {
        val user = value as MimiUser?
        val holder = source as StateHolder
        var becameVerified = false
        val previous = holder.value
        // NoPreviousValue marks the first emission: the first user is only recorded and never
        // forwarded.
        if (previous != NoPreviousValue) {
            // The holder may hold only the marker or a PreviousValue; anything else throws.
            if (previous !is PreviousValue<*>) throw NoWhenBranchMatchedException()
            val previousUser = previous.value as MimiUser?
            if (previousUser != null && previousUser.anonymous && previousUser.verified == null &&
                user != null && !user.anonymous && user.verified == true
            ) {
                becameVerified = true
            }
        }
        // The current user is recorded whether or not it is forwarded, so each comparison is only
        // against the user just before it.
        holder.value = PreviousValue(user)
        if (becameVerified) {
            (block as FlowCollector<Any?>).emit(value)
        }
    }

    /**
     * Forwards a session state only if it counts as a change from the last state seen, and records
     * it as the new last state in every case. Idle passes if any state was seen before, including
     * an earlier Idle. Pending passes unless the last state was Pending. Active passes unless the
     * last state was Active with the same key.
     */
    private suspend fun emitOffering(value: Any?) {
        val state = value as SessionState
        val holder = source as SessionStateHolder
        var changed = false
        // Example: Active(k1), Active(k1), Active(k2), Idle forwards Active(k1), Active(k2), Idle.
        if (state == IdleState) {
            if (holder.last != null) {
                changed = true
            }
        } else if (state is PendingState) {
            val previous = holder.last
            if (previous != null && previous != IdleState) {
                if (previous != PendingState) {
                    // A last state other than Idle, Pending or Active throws
                    // NoWhenBranchMatchedException.
                    if (previous !is ActiveState) throw NoWhenBranchMatchedException()
                    changed = true
                }
            } else {
                changed = true
            }
        } else {
            if (state !is ActiveState) throw NoWhenBranchMatchedException()
            val previous = holder.last
            if (previous != null && previous != IdleState && previous != PendingState) {
                if (previous !is ActiveState) throw NoWhenBranchMatchedException()
                if (previous.key != state.key) {
                    changed = true
                }
            } else {
                changed = true
            }
        }
        // The state is recorded before the emit, so a failed emit does not cause the same state to
        // be forwarded again.
        holder.last = state
        if (changed) {
            (block as FlowCollector<Any?>).emit(value)
        }
    }

    /**
     * Applies the same kind of de-duplication to progress states kept in the StateHolder. Idle
     * passes unless the last value was Idle, and a null last value counts as different. Started
     * passes unless the last value was Started. An Update passes unless the last value was an
     * Update with the same progress.
     */
    private suspend fun emitSourceEvent(value: Any?) {
        val progress = value as ProgressState
        val holder = source as StateHolder
        var changed = false
        if (progress == ProgressIdle) {
            if (holder.value as ProgressState? != ProgressIdle) {
                changed = true
            }
        } else if (progress is ProgressStarted) {
            val previous = holder.value as ProgressState?
            if (previous != null && previous != ProgressIdle) {
                if (previous != ProgressStarted) {
                    if (previous !is ProgressUpdate) throw NoWhenBranchMatchedException()
                    changed = true
                }
            } else {
                changed = true
            }
        } else {
            if (progress !is ProgressUpdate) throw NoWhenBranchMatchedException()
            val previous = holder.value as ProgressState?
            if (previous != null && previous != ProgressIdle && previous != ProgressStarted) {
                if (previous !is ProgressUpdate) throw NoWhenBranchMatchedException()
                // Example: Update(40) then Update(40) forwards only the first; Update(40) then
                // Update(41) forwards both.
                if (previous.progress != progress.progress) {
                    changed = true
                }
            } else {
                changed = true
            }
        }
        holder.value = progress
        if (changed) {
            (block as FlowCollector<Any?>).emit(value)
        }
    }

    // The incoming value only triggers a fresh read of the current state.
    private suspend fun emitSpatialState(value: Any?) {
        val capability = (source as SpatialAudioController).appKit.spatialAudio()
        val collector = block as FlowCollector<Any?>
        // Maps each SDK state one to one to the app's SpatialMode. The value that triggered the
        // read is never used.
        val mode = when (capability.getState()) {
            SpatialAudioState.HEAD -> SpatialMode.HEAD
            SpatialAudioState.ROOM -> SpatialMode.ROOM
            SpatialAudioState.OFF -> SpatialMode.OFF
            SpatialAudioState.NOT_AVAILABLE -> SpatialMode.NOT_AVAILABLE
            SpatialAudioState.CALIBRATION_NEEDED -> SpatialMode.CALIBRATION_NEEDED
        }
        collector.emit(mode)
    }

    // Animates vertical moves, snaps otherwise.
    private suspend fun emitOffset(value: Any?) {
        val target = value as Offset
        val animatable = block as Animatable<Offset, AnimationVector2D>
        // Animating needs both points to be specified. An unspecified offset on either side, or a
        // change only in x, snaps at once.
        if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
            (source as CoroutineScope).launch { animatable.animateTo(target) }
        } else {
            // snapTo runs inside this emit, while animateTo is launched in the given scope, so
            // emit returns without waiting for the animation. A newer animation on the Animatable
            // cancels the one still running.
            animatable.snapTo(target)
        }
    }

    /**
     * Collects the names from source that match any invalidated name, ignoring case, and keeps the
     * spelling from source; it emits nothing when no name matches. Example: source [Users, Orders]
     * with invalidated {users} emits {Users}.
     */
    private suspend fun emitNames(value: Any?) {
        val invalidated = value as Set<String>
        val matched = buildSet {
            for (name in source as Array<String>) {
                for (table in invalidated) {
                    if (name.equals(table, ignoreCase = true)) {
                        add(name)
                    }
                }
            }
        }
        if (matched.isNotEmpty()) (block as FlowCollector<Any?>).emit(matched)
    }

    private suspend fun emitBravonix(value: Any?) {
        val tasks = value as List<Any>
        val src = source as BravonixSource
        // The mapper combines the task list with the source, and only its result is forwarded.
        val model = BravonixSourceMapper.toSourceInfo(src, tasks)
        (block as FlowCollector<Any?>).emit(model)
    }

    /**
     * Builds one ButtonAction per key event: the side comes from the device type, the key from the
     * button type, the gesture from the action type and the command from the function type.
     */
    private suspend fun mapButtonEvent(value: Any?) {
        val event = value as DeviceKeyEvent
        val plugin = source as DeviceButtonPlugin
        val headset = plugin.isEnabled()
        // Device types not listed map to HEADSET only when isEnabled() returns true, otherwise to
        // LEFT. Duo earbuds map to LEFT.
        val side = when (event.deviceType) {
            DeviceType.LEFT_EARBUD -> Side.LEFT
            DeviceType.RIGHT_EARBUD -> Side.RIGHT
            DeviceType.DUO_EARBUDS -> Side.LEFT
            else -> if (headset) Side.HEADSET else Side.LEFT
        }
        val key = event.deviceButtonType.toKey(plugin.isEnabled())
        // Action types other than the five listed map to CLICK4.
        val gesture = when (event.deviceButtonActionType) {
            DeviceButtonActionType.SINGLE -> Gesture.CLICK
            DeviceButtonActionType.DOUBLE -> Gesture.CLICK2
            DeviceButtonActionType.TRIPLE -> Gesture.CLICK3
            DeviceButtonActionType.QUAD -> Gesture.CLICK4
            DeviceButtonActionType.HOLD -> Gesture.HOLD
            else -> Gesture.CLICK4
        }
        // UNKNOWN and unlisted function types map to UNASSIGNED, so a ButtonAction is still
        // emitted for them.
        val command = when (event.deviceButtonFunctionType) {
            DeviceButtonFunctionType.VOLUME_UP -> Command.VOLUME_UP
            DeviceButtonFunctionType.VOLUME_DOWN -> Command.VOLUME_DOWN
            DeviceButtonFunctionType.PLAY_PAUSE -> Command.MEDIA_PLAY_TOGGLE
            DeviceButtonFunctionType.NEXT_TRACK -> Command.MEDIA_NEXT
            DeviceButtonFunctionType.PREVIOUS_TRACK -> Command.MEDIA_PREV
            DeviceButtonFunctionType.MUTE_TOGGLE -> Command.TELEPHONY_MUTE_TOGGLE
            DeviceButtonFunctionType.VOICE_ASSISTANT -> Command.ASSISTANT_TOGGLE
            DeviceButtonFunctionType.NOISE_CONTROL -> Command.ANCAT_TOGGLE
            DeviceButtonFunctionType.UNKNOWN -> Command.UNASSIGNED
            else -> Command.UNASSIGNED
        }
        (block as FlowCollector<Any?>).emit(UserAction.ButtonAction(side, key, gesture, command))
    }

    /**
     * Converts each remote EQ setting with the plugin and forwards the converted list as one
     * emission; an empty input forwards an empty list.
     */
    private suspend fun mapIxroVo(value: Any?) {
        val rawList = value as List<RemoteEqSetting>
        val plugin = source as EqualizerPlugin
        (block as FlowCollector<Any?>).emit(rawList.map { plugin.convertSetting(it) })
    }

    private suspend fun runOtaUpdate(value: Any?) {
        val plugin = source as FotaPluginImpl
        val state = value as FotaState
        val collector = block as FlowCollector<Any?>
        // Every FOTA state is forwarded first, so downstream sees FotaTransferFinished before the
        // waits below hold up this emit.
        collector.emit(state)
        if (state !is FotaTransferFinished) return
        L.d("OTA: Transfer finished, awaiting for device to disconnect...")
        plugin.awaitDisconnect()
        L.d("OTA: Device disconnected, awaiting for device to reconnect")
        // Only the reconnect wait has a limit: after one minute, withTimeout throws a
        // TimeoutCancellationException out of emit and FotaUpdateSucceeded is never emitted. The
        // disconnect wait has no limit.
        withTimeout(1.minutes) { plugin.awaitReconnect() }
        L.d("OTA: Device is back online. Update finished successfully!")
        collector.emit(FotaUpdateSucceeded)
    }

    /**
     * Turns a volume into a fraction of resolveIndex(), clamped to 0..1. Example: volume 8 with
     * index 16 gives 0.5; volume 20 gives 1.25, clamped to 1.0. An index of zero or below gives
     * 0.0 instead of dividing.
     */
    private suspend fun mapVolumeToGain(value: Any?) {
        val volume = (value as Number).toInt()
        val handler = source as DeviceInfoLoader
        val f = if (handler.resolveIndex() > 0) volume.toDouble() / handler.resolveIndex() else 0.0
        val lib = Gain(f.coerceIn(0.0, 1.0))
        (block as FlowCollector<Any?>).emit(lib)
    }

    private suspend fun mapLatencyMode(value: Any?) {
        // The number is cut down to a byte first, so 1 and 257 both give ON, while 0, 2 and 256
        // give OFF.
        val byte = (value as Number).toByte()
        val mode = if (byte.toInt() == 1) LatencyMode.ON else LatencyMode.OFF
        (block as FlowCollector<Any?>).emit(mode)
    }

    /**
     * Values other than 0, 1 and 2 in the device's mode fall back to FIXED_TO_ROOM.
     */
    private suspend fun mapSpatialAudioMode(value: Any?) {
        val mode = value as SpatialAudioMode
        val byte = mode.mode.toInt()
        val lib = when (byte) {
            0x00 -> SpatialAudioSourceMode.OFF
            0x01 -> SpatialAudioSourceMode.FIXED_TO_ROOM
            0x02 -> SpatialAudioSourceMode.FIXED_TO_HEAD
            else -> SpatialAudioSourceMode.FIXED_TO_ROOM
        }
        (block as FlowCollector<Any?>).emit(lib)
    }

    /**
     * Press interactions go to the ripple itself, or wait in pendingInteractions until the node
     * has a valid size. Hover, focus and drag interactions drive the alpha of the state layer.
     */
    private fun updateStateLayer(value: Any?) {
        val interaction = value as Interaction
        val node = block as RippleIndicationNode
        if (interaction is PressInteraction) {
            if (node.hasValidSize) {
                node.handlePressInteraction(interaction)
            } else {
                node.pendingInteractions.add(interaction)
            }
            return
        }
        // The state layer is created on the first non-press interaction, and the draw is
        // invalidated so that drawing of the layer starts.
        var layer = node.stateLayer
        if (layer == null) {
            layer = InteractionStateLayer(node.bounded, node.rippleAlpha)
            node.invalidateDraw()
            node.stateLayer = layer
        }
        val interactions = layer.interactions
        // The else branch returns, so other interaction types leave the layer and its animation
        // untouched.
        when (interaction) {
            is HoverInteraction.Enter -> interactions.add(interaction)
            is HoverInteraction.Exit -> interactions.remove(interaction.enter)
            is FocusInteraction.Focus -> interactions.add(interaction)
            is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
            is DragInteraction.Start -> interactions.add(interaction)
            is DragInteraction.Stop -> interactions.remove(interaction.start)
            is DragInteraction.Cancel -> interactions.remove(interaction.start)
            else -> return
        }
        // The most recent interaction still active sets the alpha. Example: Hover Enter then Focus
        // gives focusedAlpha; after Unfocus the hover is last again, so the alpha animates to
        // hoveredAlpha.
        val newInteraction = interactions.lastOrNull()
        if (layer.currentInteraction != newInteraction) {
            val scope = source as CoroutineScope
            if (newInteraction != null) {
                val alpha = layer.rippleAlpha()
                val targetAlpha = when (newInteraction) {
                    is HoverInteraction.Enter -> alpha.hoveredAlpha
                    is FocusInteraction.Focus -> alpha.focusedAlpha
                    is DragInteraction.Start -> alpha.draggedAlpha
                    else -> 0f
                }
                // Focus and drag start fade in linearly over 45 ms; hover uses the default ripple
                // spec.
                val incomingSpec = if (newInteraction is FocusInteraction.Focus || newInteraction is DragInteraction.Start) {
                    TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                } else {
                    DefaultRippleTweenSpec
                }
                scope.launch { layer.animatedAlpha.animateTo(targetAlpha, incomingSpec) }
            } else {
                // When nothing is left active, how fast the fade-out runs depends on what was
                // active: a drag fades over 150 ms, anything else uses the default spec.
                val previous = layer.currentInteraction
                val outgoingSpec = if (previous is DragInteraction.Start) {
                    TweenSpec<Float>(durationMillis = 150, easing = LinearEasing)
                } else {
                    DefaultRippleTweenSpec
                }
                scope.launch { layer.animatedAlpha.animateTo(0f, outgoingSpec) }
            }
            // Changed only when the top interaction changes, so repeated events that leave the
            // same top do not restart the animation.
            layer.currentInteraction = newInteraction
        }
    }

    private suspend fun emitCommand(value: Any?) {
        val status = value as CommandStatus
        val collector = block as FlowCollector<Any?>
        // A timed-out command is reported and signalled to the monitor before alert mapping, even
        // if it then maps to no alert.
        if (status == CommandStatus.COMMAND_TIMED_OUT) {
            val monitor = source as ConnectionMonitor
            monitor.report("cmd_timeout", true)
            monitor.signals.commandTimeout.emit(Unit)
        }
        // A status with no alert stops here without emitting; any other status is forwarded paired
        // with its alert.
        val pair = status.toDeviceAlert()?.let { Pair(it, status) } ?: return
        collector.emit(pair)
    }

    private suspend fun emitExperienceEvent(value: Any?) {
        val event = value as AppKitEvent
        AppLogger.e("AAK | ObserveExperiencePurchasedUseCase | Received AppKit event: $event")
        var matched: Instant? = null
        // An emission is made for every AppKit event: the current instant for a purchase of the
        // queried experience, otherwise null, so downstream also receives null for unrelated
        // events.
        if (event is ExperiencePurchased) {
            val experience = event.type
            if (experience.id == (source as ExperienceQuery).experienceId) {
                matched = Instant.now()
            }
        }
        (block as FlowCollector<Any?>).emit(matched)
    }
}
