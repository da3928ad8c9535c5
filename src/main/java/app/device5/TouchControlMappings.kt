package app.device5

import com.rentenia.earbuds.R
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.UserAction
import control.ButtonType
import control.ControlAction
import control.Destination

/**
 * The touch-control mappings between the SDK's commands and the app's control actions (the role
 * R8 merged into app.dispatch3.AppUtils), used by [TouchControls].
 */
object TouchControlMappings {

    /**
     * Commands not listed map to MEDIA_NONE.
     */
    @JvmStatic
    fun toControlAction(command: Command): ControlAction {
        return when (command) {
            Command.ANCAT_TOGGLE -> ControlAction.ANC_TRANSPARENCY_TOGGLE
            Command.ANCAT_ANC_TOGGLE -> ControlAction.ANC_TOGGLE
            Command.ANCAT_AT_TOGGLE -> ControlAction.TRANSPARENCY_TOGGLE
            Command.TELEPHONY_TAKE -> ControlAction.TELEPHONY_ACCEPT
            Command.TELEPHONY_REJECT -> ControlAction.TELEPHONY_REJECT
            Command.TELEPHONY_END -> ControlAction.TELEPHONY_END
            Command.TELEPHONY_REJECT_END -> ControlAction.TELEPHONY_REJECT_END
            Command.TELEPHONY_TAKE_END -> ControlAction.TELEPHONY_ACCEPT_END
            Command.TELEPHONY_MUTE_TOGGLE -> ControlAction.FAST_MUTE
            Command.MEDIA_PLAY_TOGGLE -> ControlAction.MEDIA_PLAY_PAUSE
            Command.MEDIA_NEXT -> ControlAction.MEDIA_NEXT
            Command.MEDIA_PREV -> ControlAction.MEDIA_PREVIOUS
            Command.VOLUME_UP -> ControlAction.VOLUME_UP
            Command.VOLUME_DOWN -> ControlAction.VOLUME_DOWN
            Command.ASSISTANT_TOGGLE -> ControlAction.ASSISTANT
            Command.SPOTIFY_ONE_TOUCH -> ControlAction.SPOTIFY
            Command.REMOTE_HID_VOLUME_DOWN -> ControlAction.TAKE_PHOTO
            Command.REMOTE_UP -> ControlAction.SHORTCUT_TRIGGER
            Command.REMOTE_CENTER -> ControlAction.LUNA
            Command.REMOTE_DOWN -> ControlAction.CHAT_AI
            Command.REMOTE_HID_VOLUME_UP -> ControlAction.VOICE_WRITER
            Command.VOLUME_REPEAT_START -> ControlAction.HEAD_GESTURE
            Command.SPATIAL_TOGGLE -> ControlAction.SPATIAL_TOGGLE
            else -> ControlAction.MEDIA_NONE
        }
    }

    /** The control action a user action on the headset asks for. */
    @JvmStatic
    fun toControlAction(action: UserAction): ControlAction = toControlAction(action.command)

    /**
     * Whether the app handles [action]: a button, head-gesture or keyword action whose command
     * maps to a control action (wake words carry no command).
     */
    @JvmStatic
    fun isSupportedAction(action: UserAction): Boolean =
        action !is UserAction.WakeWordAction && toControlAction(action.command) != ControlAction.MEDIA_NONE

    @JvmStatic
    fun toRenteniaCommand(action: ControlAction): Command {
        // RECORD and SHORTCUT_TRIGGER both send REMOTE_UP, which toControlAction turns back into
        // SHORTCUT_TRIGGER.
        return when (action) {
            ControlAction.RECORD -> Command.REMOTE_UP
            ControlAction.MEDIA_NONE, ControlAction.TELEPHONY_NONE -> Command.DEVICE_NO_ACTION
            ControlAction.ANC_TOGGLE -> Command.ANCAT_ANC_TOGGLE
            ControlAction.TRANSPARENCY_TOGGLE -> Command.ANCAT_AT_TOGGLE
            ControlAction.ANC_TRANSPARENCY_TOGGLE -> Command.ANCAT_TOGGLE
            ControlAction.MEDIA_PLAY_PAUSE -> Command.MEDIA_PLAY_TOGGLE
            ControlAction.MEDIA_NEXT -> Command.MEDIA_NEXT
            ControlAction.MEDIA_PREVIOUS -> Command.MEDIA_PREV
            ControlAction.VOLUME_UP -> Command.VOLUME_UP
            ControlAction.VOLUME_DOWN -> Command.VOLUME_DOWN
            ControlAction.HEAD_GESTURE -> Command.VOLUME_REPEAT_START
            ControlAction.TAKE_PHOTO -> Command.REMOTE_HID_VOLUME_DOWN
            ControlAction.ASSISTANT -> Command.ASSISTANT_TOGGLE
            ControlAction.SPOTIFY -> Command.SPOTIFY_ONE_TOUCH
            ControlAction.FAST_MUTE -> Command.TELEPHONY_MUTE_TOGGLE
            ControlAction.LUNA -> Command.REMOTE_CENTER
            ControlAction.CHAT_AI -> Command.REMOTE_DOWN
            ControlAction.VOICE_WRITER -> Command.REMOTE_HID_VOLUME_UP
            ControlAction.TELEPHONY_ACCEPT -> Command.TELEPHONY_TAKE
            ControlAction.TELEPHONY_REJECT -> Command.TELEPHONY_REJECT
            ControlAction.TELEPHONY_END -> Command.TELEPHONY_END
            ControlAction.TELEPHONY_ACCEPT_END -> Command.TELEPHONY_TAKE_END
            ControlAction.TELEPHONY_REJECT_END -> Command.TELEPHONY_REJECT_END
            ControlAction.SPATIAL_TOGGLE -> Command.SPATIAL_TOGGLE
            ControlAction.SHORTCUT_TRIGGER -> Command.REMOTE_UP
        }
    }
}

internal fun Command.toControlAction(): ControlAction = TouchControlMappings.toControlAction(this)

internal fun ControlAction.toRenteniaCommand(): Command = TouchControlMappings.toRenteniaCommand(this)

/** The call-handling actions (answer, reject, end, mute); a gesture keeps one of these and one media action. */
internal fun ControlAction.isTelephonyCommand(): Boolean = this in control.TouchControl.telephonyControls

/** The destinations (button + gesture ids) of every gesture this button offers. */
internal fun ButtonType.toDomainPairs(): List<Destination> =
    listOfNotNull(gesture1, gesture2, gesture3, gesture4).map { Destination(id, it.id) }

/** The SDK gesture a gesture id names, or null for an unknown id. */
internal fun String.parseGesture(): Gesture? = Gesture.entries.firstOrNull { it.name == this }

/**
 * The gesture as the touch-controls screen offers it (id, name and icon), or null for the raw
 * press/release events and the hold-release variants, which are not assignable.
 */
internal fun Gesture.toGestureInfo(): control.Gesture? {
    val name = when (this) {
        Gesture.CLICK -> R.string.touch_gesture_click
        Gesture.CLICK2 -> R.string.touch_gesture_click2
        Gesture.CLICK3 -> R.string.touch_gesture_click3
        Gesture.CLICK4 -> R.string.touch_gesture_click4
        Gesture.HOLD -> R.string.touch_gesture_hold
        Gesture.HOLD2 -> R.string.touch_gesture_hold2
        Gesture.HOLD3 -> R.string.touch_gesture_hold3
        Gesture.CLICK_HOLD -> R.string.touch_gesture_click_hold
        Gesture.CLICK2_HOLD -> R.string.touch_gesture_click2_hold
        else -> return null
    }
    return control.Gesture(this.name, name, R.drawable.ic_touch_gesture_appdi)
}
