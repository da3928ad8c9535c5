/*
 * Adapts a Galvozo earbud or headset to the SDK's device-button plugin contract over one
 * BluetoothClient. Key events from keyEventFlow become SDK button actions and are streamed to the
 * caller. Button assignments are written as one key request per side and gesture. Current
 * assignments and the topology are both decoded, entry by entry, from the first key-settings map
 * the client yields. Keyword injection and command invocation go to delegates built lazily from
 * the device config and the same client. Whether the device counts as a headset is decided once
 * from the config's model type, and that flag shapes the side and key values reported.
 */
package app.galvozo

import app.device.mapping.DeviceButtonMapper
import app.device.mapping.toKey
import com.galvozo.devicemanager.data.DeviceButtonActionType
import com.galvozo.devicemanager.data.DeviceKeyEvent
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.ui.UserAction
import com.galvozo.devicemanager.cmd.request.KeyRequest
import com.galvozo.devicemanager.data.DeviceButtonFunctionType
import com.galvozo.devicemanager.data.DeviceButtonType
import com.galvozo.devicemanager.data.DeviceType as GalvozoDeviceType
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceButton
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.ui.AssignedButtonAction
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.DeviceButtonDestination
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import connection.BluetoothClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Maps the SDK's button model onto Galvozo key settings, which this class treats as one function
 * per side and gesture.
 */
internal class DeviceButtonPlugin(
    private val deviceConfig: DeviceConfig,
    private val commManager: BluetoothClient,
    private val keywordInjectionDelegateFactory: KeywordInjectionDelegateFactory,
    private val commandInjectionDelegateFactory: CommandInjectionDelegateFactory,
) : CorePluginDeviceButton {
    /**
     * topologyCommands is lazy, so its list is built on the first getTopology call and that same
     * list is then given to every AssignedButtonAction getTopology returns.
     */
    companion object {
        // Commands reported for every button in the topology
        private val topologyCommands = lazy {
            listOf(Command.MEDIA_PLAY_TOGGLE)
        }
    }

    /**
     * Both delegates are created on first use rather than at construction, and each is kept for
     * the life of this plugin. Inject and supportedInjectKeywords use keywordsProvider; invoke
     * uses commandInvoker.
     */
    private val keywordsProvider = lazy { keywordInjectionDelegateFactory.create(deviceConfig, commManager) }
    private val commandInvoker = lazy { commandInjectionDelegateFactory.create(deviceConfig, commManager) }
    /**
     * Evaluated once per plugin, on the first isEnabled call, and reused by every side and key
     * conversion after that.
     */
    private val enabledFlag = lazy { isEdrVoiceEnabled(deviceConfig) }

    private fun isEnabled() = enabledFlag.value

    /**
     * Each event is converted inside runCatching. A failure, such as an event that is not a
     * DeviceKeyEvent, is logged and then dropped by mapNotNull, so one bad event does not end the
     * stream.
     */
    override fun observingUserActions() =
        commManager.keyEventFlow.mapNotNull { cmd ->
            // key to button action
            val result = runCatching { cmd.toDeviceButtonAction() }

            result.exceptionOrNull()?.let { SdkLog.e(it) }
            result.getOrNull()
        }.onEach { SdkLog.d("Key event: $it") }

    override val supportedInjectKeywords: List<Keyword>
        get() {
            // The delegate's keyword lists are flattened in the map's iteration order. The two
            // volume keywords with amount 0 always come first, whatever the delegate reports.
            val featureKeywords = keywordsProvider.value.featureKeywords.values.flatten()
            return listOf<Keyword>(
                Keyword.QuantifiableKeyword.VolumeUpBy(0),
                Keyword.QuantifiableKeyword.VolumeDownBy(0)
            ) + featureKeywords
        }

    override suspend fun assignCommand(assignedButtonAction: AssignedButtonAction) {
        // DEVICE_NO_ACTION is removed before the count, so [DEVICE_NO_ACTION, MEDIA_NEXT] leaves
        // just MEDIA_NEXT and passes, while [MEDIA_NEXT, VOLUME_UP] throws.
        val cmdsWithoutNoAction = assignedButtonAction.commands.minus(Command.DEVICE_NO_ACTION)

        if (cmdsWithoutNoAction.size > 1) {
            throw MsdkException("Galvozo does not support multiple commands per button")
        }

        // An empty list, or one that held only DEVICE_NO_ACTION, falls back to DEVICE_NO_ACTION.
        // That value has no branch below, so it is written as UNKNOWN.
        val singleCmd = cmdsWithoutNoAction.firstOrNull() ?: Command.DEVICE_NO_ACTION

        // Any command without a branch becomes UNKNOWN; this includes the ANC on/off commands and
        // every telephony command other than mute. The three ANC toggles all share NOISE_CONTROL.
        val key = when (singleCmd) {
            Command.MEDIA_PLAY_TOGGLE -> DeviceButtonFunctionType.PLAY_PAUSE
            Command.MEDIA_PREV -> DeviceButtonFunctionType.PREVIOUS_TRACK
            Command.MEDIA_NEXT -> DeviceButtonFunctionType.NEXT_TRACK
            Command.VOLUME_UP -> DeviceButtonFunctionType.VOLUME_UP
            Command.VOLUME_DOWN -> DeviceButtonFunctionType.VOLUME_DOWN
            Command.ASSISTANT_TOGGLE -> DeviceButtonFunctionType.VOICE_ASSISTANT
            Command.ANCAT_TOGGLE,
            Command.ANCAT_ANC_TOGGLE,
            Command.ANCAT_AT_TOGGLE -> DeviceButtonFunctionType.NOISE_CONTROL
            Command.TELEPHONY_MUTE_TOGGLE -> DeviceButtonFunctionType.MUTE_TOGGLE
            else -> DeviceButtonFunctionType.UNKNOWN
        }
        val side = assignedButtonAction.destination.side
        val gesture = assignedButtonAction.destination.gesture
        // The function's numeric value, narrowed to a byte, is the id every key request carries.
        val id = key.value.toByte()
        val req: KeyRequest? =
            when (side) {
                Side.LEFT -> when (gesture) {
                    Gesture.CLICK -> KeyRequest.LeftSingleTapKeyRequest(id)
                    Gesture.CLICK2 -> KeyRequest.LeftDoubleTapKeyRequest(id)
                    Gesture.CLICK3 -> KeyRequest.LeftTripleTapKeyRequest(id)
                    Gesture.HOLD -> KeyRequest.LeftLongPressKeyRequest(id)
                    else -> null
                }

                Side.RIGHT -> when (gesture) {
                    Gesture.CLICK -> KeyRequest.RightSingleTapKeyRequest(id)
                    Gesture.CLICK2 -> KeyRequest.RightDoubleTapKeyRequest(id)
                    Gesture.CLICK3 -> KeyRequest.RightTripleTapKeyRequest(id)
                    Gesture.HOLD -> KeyRequest.rightLongPressKeyRequest(id)
                    else -> null
                }

                else -> null
            }
        if (req == null) {
            throw MsdkException(
                "Unsupported side/gesture combination: " +
                    "${assignedButtonAction.destination.side}/${assignedButtonAction.destination.gesture}"
            )
        }

        commManager.sendRequest(req)
    }

    override suspend fun getCommandAssignments(deviceButtonDestination: DeviceButtonDestination): List<Command> {
        // key settings
        val result = commManager.findFlow<Map<Number, Number>>(5)
            .first()
            .map { mapEntry ->
                val (code, key) = mapEntry
                // key to button action
                runCatching {
                    val (side, gesture) = DeviceButtonMapper.decodeGesture(code.toByte())
                    val function = DeviceButtonMapper.toButtonFunction(key.toByte())
                    val command = DeviceButtonMapper.toCommand(function)
                    // There is no else branch, so this must cover every function type; a new value
                    // needs a branch here and in getTopology. Track skipping is grouped with the
                    // volume buttons: PREVIOUS_TRACK with VOLUME_DOWN, NEXT_TRACK with VOLUME_UP.
                    val buttonType = when (function) {
                        DeviceButtonFunctionType.UNKNOWN,
                        DeviceButtonFunctionType.PLAY_PAUSE,
                        DeviceButtonFunctionType.VOICE_ASSISTANT,
                        DeviceButtonFunctionType.NOISE_CONTROL,
                        DeviceButtonFunctionType.MUTE_TOGGLE,
                        DeviceButtonFunctionType.LOW_LATENCY,
                        DeviceButtonFunctionType.LANGUAGE_SWITCH,
                        DeviceButtonFunctionType.REDIAL -> DeviceButtonType.FUNCTION

                        DeviceButtonFunctionType.PREVIOUS_TRACK,
                        DeviceButtonFunctionType.VOLUME_DOWN -> DeviceButtonType.VOLUME_DOWN

                        DeviceButtonFunctionType.NEXT_TRACK,
                        DeviceButtonFunctionType.VOLUME_UP -> DeviceButtonType.VOLUME_UP
                    }
                    return@runCatching AssignedButtonAction(
                        DeviceButtonDestination(
                            side,
                            buttonType.toKey(isEnabled()),
                            gesture
                        ),
                        listOf(command)
                    )
                }.onFailure {
                    // A malformed entry is logged and skipped, so it does not fail the whole read.
                    SdkLog.e(it)
                }.getOrNull()
            }.filterNotNull()

        SdkLog.d("Key settings: ${result.joinToString("\n")}")

        // Returns the commands of the first decoded entry whose destination equals the one asked
        // for, or an empty list when none does. An example is a caller whose key differs from what
        // toKey(isEnabled()) produces.
        return result.firstOrNull { it.destination == deviceButtonDestination }?.commands
            ?: emptyList()
    }

    override suspend fun getDefaultCommandAssignments(deviceButtonDestination: DeviceButtonDestination): List<Command> {
        // Defaults are not read from the device; every destination reports no commands.
        return emptyList()
    }

    /**
     * Decodes the same key-settings map as getCommandAssignments. Each entry that decodes is
     * reported with topologyCommands as its commands, whatever function it holds.
     */
    override suspend fun getTopology(): List<AssignedButtonAction> {
        // key settings
        val result = commManager.findFlow<Map<Number, Number>>(5)
            .first()
            .map { mapEntry ->
                val (code, key) = mapEntry
                // key to button action
                runCatching {
                    val (side, gesture) = DeviceButtonMapper.decodeGesture(code.toByte())
                    val function = DeviceButtonMapper.toButtonFunction(key.toByte())
                    DeviceButtonMapper.toCommand(function)
                    val buttonType = when (function) {
                        DeviceButtonFunctionType.UNKNOWN,
                        DeviceButtonFunctionType.PLAY_PAUSE,
                        DeviceButtonFunctionType.VOICE_ASSISTANT,
                        DeviceButtonFunctionType.NOISE_CONTROL,
                        DeviceButtonFunctionType.MUTE_TOGGLE,
                        DeviceButtonFunctionType.LOW_LATENCY,
                        DeviceButtonFunctionType.LANGUAGE_SWITCH,
                        DeviceButtonFunctionType.REDIAL -> DeviceButtonType.FUNCTION

                        DeviceButtonFunctionType.PREVIOUS_TRACK,
                        DeviceButtonFunctionType.VOLUME_DOWN -> DeviceButtonType.VOLUME_DOWN

                        DeviceButtonFunctionType.NEXT_TRACK,
                        DeviceButtonFunctionType.VOLUME_UP -> DeviceButtonType.VOLUME_UP
                    }
                    return@runCatching AssignedButtonAction(
                        DeviceButtonDestination(
                            side,
                            buttonType.toKey(isEnabled()),
                            gesture
                        ),
                        topologyCommands.value
                    )
                }.onFailure {
                    SdkLog.e(it)
                }.getOrNull()
            }.filterNotNull()

        SdkLog.d("Key settings: ${result.joinToString("\n")}")

        SdkLog.d("Topology: ${result.joinToString("\n")}")
        return result
    }

    override suspend fun inject(keyword: Keyword) {
        // Delegates straight to the keyword delegate, which decides how each keyword is handled.
        return keywordsProvider.value.inject(keyword)
    }

    override suspend fun invoke(command: Command) {
        // Commands are injected through the command delegate's keyword delegate, not through
        // keywordsProvider. TELEPHONY_REJECT, TELEPHONY_REJECT_END and TELEPHONY_END all become
        // Reject. Any command without a branch, such as MEDIA_PLAY_TOGGLE, throws MsdkException
        // before anything is injected.
        return commandInvoker.value.keywordInjectionDelegate.inject(
            when (command) {
                Command.VOLUME_UP -> Keyword.VolumeUp
                Command.VOLUME_DOWN -> Keyword.VolumeDown
                Command.ANCAT_ANC_ON -> Keyword.AncOn
                Command.ANCAT_ANC_OFF -> Keyword.AncOff
                Command.ANCAT_AT_ON -> Keyword.TransparentOn
                Command.ANCAT_AT_OFF -> Keyword.TransparentOff
                Command.CRUSHER_BASS_UP -> Keyword.BassUp
                Command.CRUSHER_BASS_DOWN -> Keyword.BassDown
                Command.SPATIAL_OFF -> Keyword.SpatialOff
                Command.SPATIAL_FIXED_TO_HEAD -> Keyword.SpatialFixedToHead
                Command.SPATIAL_FIXED_TO_ROOM -> Keyword.SpatialFixedToRoom
                Command.TELEPHONY_TAKE -> Keyword.Accept
                Command.TELEPHONY_REJECT,
                Command.TELEPHONY_REJECT_END,
                Command.TELEPHONY_END -> Keyword.Reject
                Command.ASSISTANT_TOGGLE -> Keyword.Assistant
                Command.MEDIA_NEXT -> Keyword.Next
                Command.MEDIA_PREV -> Keyword.Previous
                Command.MEDIA_PLAY -> Keyword.Play
                Command.MEDIA_PAUSE -> Keyword.Pause
                else -> throw MsdkException("Command $command cannot be invoked: no keyword mapping")
            }
        )
    }

    /** Set for over-ear headphones (the plug-in component's default variant: the model's type). */
    private fun isEdrVoiceEnabled(deviceConfig: DeviceConfig): Boolean =
        deviceConfig.model.type == DeviceType.OVER_EAR_HEADPHONES

    /**
     * A key event of the device as the SDK's button action (the plug-in's key-event step that
     * app.device.flow.DeviceFlowCollector holds): the earbud that reported it (both earbuds count
     * as the left one; anything else is the headset when the plug-in is enabled, else the left
     * earbud), the button's key, the gesture and the command of the button's function.
     */
    private fun Any?.toDeviceButtonAction(): UserAction {
        // An event of any other type throws ClassCastException here, which observingUserActions
        // logs before dropping the event.
        val event = this as DeviceKeyEvent
        val side = when (event.deviceType) {
            GalvozoDeviceType.LEFT_EAR -> Side.LEFT
            GalvozoDeviceType.RIGHT_EAR -> Side.RIGHT
            GalvozoDeviceType.BOTH_EARS -> Side.LEFT
            else -> if (isEnabled()) Side.HEADSET else Side.LEFT
        }
        val key = event.deviceButtonType.toKey(isEnabled())
        // Any action type beyond these four becomes CLICK4, a gesture that assignCommand rejects
        // for either side.
        val gesture = when (event.deviceButtonActionType) {
            // The taps as assignCommand writes them: single CLICK, double CLICK2, triple CLICK3.
            DeviceButtonActionType.SINGLE_CLICK -> Gesture.CLICK
            DeviceButtonActionType.DOUBLE_CLICK -> Gesture.CLICK2
            DeviceButtonActionType.TRIPLE_CLICK -> Gesture.CLICK3
            DeviceButtonActionType.LONG_PRESS -> Gesture.HOLD
            else -> Gesture.CLICK4
        }
        // Only the eight functions listed get a command; LOW_LATENCY, LANGUAGE_SWITCH, REDIAL and
        // UNKNOWN all report UNASSIGNED.
        val command = when (event.deviceButtonFunctionType) {
            DeviceButtonFunctionType.VOLUME_UP -> Command.VOLUME_UP
            DeviceButtonFunctionType.VOLUME_DOWN -> Command.VOLUME_DOWN
            DeviceButtonFunctionType.PLAY_PAUSE -> Command.MEDIA_PLAY_TOGGLE
            DeviceButtonFunctionType.NEXT_TRACK -> Command.MEDIA_NEXT
            DeviceButtonFunctionType.PREVIOUS_TRACK -> Command.MEDIA_PREV
            DeviceButtonFunctionType.MUTE_TOGGLE -> Command.TELEPHONY_MUTE_TOGGLE
            DeviceButtonFunctionType.VOICE_ASSISTANT -> Command.ASSISTANT_TOGGLE
            DeviceButtonFunctionType.NOISE_CONTROL -> Command.ANCAT_TOGGLE
            else -> Command.UNASSIGNED
        }
        return UserAction.ButtonAction(side, key, gesture, command)
    }
}
