/*
 * Turns one configured head gesture, button action and repeat flag into device-side codes and
 * sends them through the remote state store. The two when expressions map each enum constant to
 * the code of the same name, one to one. Because they are expressions with no else branch, adding
 * a constant to HeadGestureType or ButtonAction stops compilation until a mapping is written here.
 * RemoteStateMapper performs the reverse translation.
 */
package app.remote

import app.gesture3.ButtonCode
import app.gesture3.GestureCode
import app.headset.ButtonAction
import app.headset.HeadGestureType

/**
 * All inputs are fixed at construction, so each instance always sends the same binding; a
 * different binding needs a new instance.
 */
class GestureSender(private val deviceSyncRepository: DeviceSyncRepository,private val gesture: HeadGestureType,private val button:ButtonAction,private val repeat:Boolean) {
    /**
     * Suspends for the duration of the send; an exception from the repository or store propagates
     * to the caller.
     */
    suspend fun send() {
        // The store is obtained from the repository on every call rather than held, so each send
        // uses whatever store the data source returns at that moment.
        val store= deviceSyncRepository.deviceDataSource.remoteStateStore()
        store.sendGesture(event = when(gesture){
            HeadGestureType.NOD -> GestureCode.NOD
            HeadGestureType.SHAKE -> GestureCode.SHAKE
            HeadGestureType.LOOK_UP -> GestureCode.LOOK_UP
            HeadGestureType.LOOK_DOWN -> GestureCode.LOOK_DOWN
            HeadGestureType.ROLL_RIGHT -> GestureCode.ROLL_RIGHT
            HeadGestureType.ROLL_LEFT -> GestureCode.ROLL_LEFT
            HeadGestureType.LOOK_RIGHT -> GestureCode.LOOK_RIGHT
            HeadGestureType.LOOK_LEFT -> GestureCode.LOOK_LEFT
        }, action = when(button){
            ButtonAction.NONE -> ButtonCode.NONE
            ButtonAction.ANCAT_TOGGLE -> ButtonCode.ANCAT_TOGGLE
            ButtonAction.REMOTE_NOTIFY -> ButtonCode.REMOTE_NOTIFY
            ButtonAction.REMOTE_UP -> ButtonCode.REMOTE_UP
            ButtonAction.REMOTE_DOWN -> ButtonCode.REMOTE_DOWN
            ButtonAction.REMOTE_CENTER -> ButtonCode.REMOTE_CENTER
            ButtonAction.TELEPHONY_TAKE -> ButtonCode.TELEPHONY_TAKE
            ButtonAction.TELEPHONY_REJECT -> ButtonCode.TELEPHONY_REJECT
            ButtonAction.TELEPHONY_END -> ButtonCode.TELEPHONY_END
            ButtonAction.TELEPHONY_REJECT_END -> ButtonCode.TELEPHONY_REJECT_END
            ButtonAction.TELEPHONY_TAKE_END -> ButtonCode.TELEPHONY_TAKE_END
            ButtonAction.MEDIA_PLAY_TOGGLE -> ButtonCode.MEDIA_PLAY_TOGGLE
            ButtonAction.MEDIA_NEXT -> ButtonCode.MEDIA_NEXT
            ButtonAction.MEDIA_PREV -> ButtonCode.MEDIA_PREV
            ButtonAction.VOLUME_UP -> ButtonCode.VOLUME_UP
            ButtonAction.VOLUME_DOWN -> ButtonCode.VOLUME_DOWN
            ButtonAction.ANCAT_ANC_TOGGLE -> ButtonCode.ANCAT_ANC_TOGGLE
            ButtonAction.ANCAT_AT_TOGGLE -> ButtonCode.ANCAT_AT_TOGGLE
            ButtonAction.TELEPHONY_SWITCH_CALL -> ButtonCode.TELEPHONY_SWITCH_CALL
            ButtonAction.TELEPHONY_MUTE_TOGGLE -> ButtonCode.TELEPHONY_MUTE_TOGGLE
            ButtonAction.VOLUME_REPEAT_START -> ButtonCode.VOLUME_REPEAT_START
            ButtonAction.MEDIA_PLAY -> ButtonCode.MEDIA_PLAY
            ButtonAction.MEDIA_PAUSE -> ButtonCode.MEDIA_PAUSE
            ButtonAction.MEDIA_REJECT -> ButtonCode.MEDIA_REJECT
            ButtonAction.ASSISTANT_PLAY_SOUND -> ButtonCode.ASSISTANT_PLAY_SOUND
            ButtonAction.ASSISTANT_TOGGLE -> ButtonCode.ASSISTANT_TOGGLE
            ButtonAction.ASSISTANT_ALEXA_TOGGLE -> ButtonCode.ASSISTANT_ALEXA_TOGGLE
            ButtonAction.BT_PAIRING -> ButtonCode.BT_PAIRING
            ButtonAction.BT_PASSCODE_ACCEPT -> ButtonCode.BT_PASSCODE_ACCEPT
            ButtonAction.BT_PASSCODE_REJECT -> ButtonCode.BT_PASSCODE_REJECT
            ButtonAction.PTT_TOGGLE -> ButtonCode.PTT_TOGGLE
            ButtonAction.PTT_START -> ButtonCode.PTT_START
            ButtonAction.PTT_STOP -> ButtonCode.PTT_STOP
            ButtonAction.RECORDING_TOGGLE -> ButtonCode.RECORDING_TOGGLE
            ButtonAction.RECORDING_START -> ButtonCode.RECORDING_START
            ButtonAction.RECORDING_STOP -> ButtonCode.RECORDING_STOP
            ButtonAction.DEVICE_POWER_ON -> ButtonCode.DEVICE_POWER_ON
            ButtonAction.DEVICE_POWER_OFF -> ButtonCode.DEVICE_POWER_OFF
        }, repeat = repeat)
    }
}
