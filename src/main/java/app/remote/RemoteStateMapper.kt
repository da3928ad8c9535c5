/*
 * Reads the remote gesture state from the store and converts it into the app-side
 * HeadGestureState. Each stored gesture entry becomes a HeadGestureEventStatus whose event and
 * action are translated code-by-name by exhaustive when expressions, the inverse of
 * GestureSender's mapping. Each entry's enabled flag is copied unchanged. It reads through
 * getState and does not itself call fetchState, which RemoteStateFetcher exposes separately.
 */
package app.remote

import app.gesture3.ButtonCode
import app.gesture3.GestureCode
import app.headset.ButtonAction
import app.headset.HeadGestureEventStatus
import app.headset.HeadGestureState
import app.headset.HeadGestureType

class RemoteStateMapper(private val deviceSyncRepository: DeviceSyncRepository) {
    /**
     * Builds a new state object on every call; nothing is cached between calls.
     */
    suspend fun map(): HeadGestureState {
        // The store is looked up on each call, as in GestureSender.
        val state = deviceSyncRepository.deviceDataSource.remoteStateStore().getState()
        return HeadGestureState(
            ArrayList(state.gestures.map {
                HeadGestureEventStatus(
                    event = when(it.event){
                        GestureCode.NOD->HeadGestureType.NOD
                        GestureCode.SHAKE->HeadGestureType.SHAKE
                        GestureCode.LOOK_UP->HeadGestureType.LOOK_UP
                        GestureCode.LOOK_DOWN->HeadGestureType.LOOK_DOWN
                        GestureCode.ROLL_RIGHT->HeadGestureType.ROLL_RIGHT
                        GestureCode.ROLL_LEFT->HeadGestureType.ROLL_LEFT
                        GestureCode.LOOK_RIGHT->HeadGestureType.LOOK_RIGHT
                        GestureCode.LOOK_LEFT->HeadGestureType.LOOK_LEFT
                    },
                    action = when(it.action){
                        ButtonCode.NONE->ButtonAction.NONE
                        ButtonCode.ANCAT_TOGGLE->ButtonAction.ANCAT_TOGGLE
                        ButtonCode.REMOTE_NOTIFY->ButtonAction.REMOTE_NOTIFY
                        ButtonCode.REMOTE_UP->ButtonAction.REMOTE_UP
                        ButtonCode.REMOTE_DOWN->ButtonAction.REMOTE_DOWN
                        ButtonCode.REMOTE_CENTER->ButtonAction.REMOTE_CENTER
                        ButtonCode.TELEPHONY_TAKE->ButtonAction.TELEPHONY_TAKE
                        ButtonCode.TELEPHONY_REJECT->ButtonAction.TELEPHONY_REJECT
                        ButtonCode.TELEPHONY_END->ButtonAction.TELEPHONY_END
                        ButtonCode.TELEPHONY_REJECT_END->ButtonAction.TELEPHONY_REJECT_END
                        ButtonCode.TELEPHONY_TAKE_END->ButtonAction.TELEPHONY_TAKE_END
                        ButtonCode.MEDIA_PLAY_TOGGLE->ButtonAction.MEDIA_PLAY_TOGGLE
                        ButtonCode.MEDIA_NEXT->ButtonAction.MEDIA_NEXT
                        ButtonCode.MEDIA_PREV->ButtonAction.MEDIA_PREV
                        ButtonCode.VOLUME_UP->ButtonAction.VOLUME_UP
                        ButtonCode.VOLUME_DOWN->ButtonAction.VOLUME_DOWN
                        ButtonCode.ANCAT_ANC_TOGGLE->ButtonAction.ANCAT_ANC_TOGGLE
                        ButtonCode.ANCAT_AT_TOGGLE->ButtonAction.ANCAT_AT_TOGGLE
                        ButtonCode.TELEPHONY_SWITCH_CALL->ButtonAction.TELEPHONY_SWITCH_CALL
                        ButtonCode.TELEPHONY_MUTE_TOGGLE->ButtonAction.TELEPHONY_MUTE_TOGGLE
                        ButtonCode.VOLUME_REPEAT_START->ButtonAction.VOLUME_REPEAT_START
                        ButtonCode.MEDIA_PLAY->ButtonAction.MEDIA_PLAY
                        ButtonCode.MEDIA_PAUSE->ButtonAction.MEDIA_PAUSE
                        ButtonCode.MEDIA_REJECT->ButtonAction.MEDIA_REJECT
                        ButtonCode.ASSISTANT_PLAY_SOUND->ButtonAction.ASSISTANT_PLAY_SOUND
                        ButtonCode.ASSISTANT_TOGGLE->ButtonAction.ASSISTANT_TOGGLE
                        ButtonCode.ASSISTANT_ALEXA_TOGGLE->ButtonAction.ASSISTANT_ALEXA_TOGGLE
                        ButtonCode.BT_PAIRING->ButtonAction.BT_PAIRING
                        ButtonCode.BT_PASSCODE_ACCEPT->ButtonAction.BT_PASSCODE_ACCEPT
                        ButtonCode.BT_PASSCODE_REJECT->ButtonAction.BT_PASSCODE_REJECT
                        ButtonCode.PTT_TOGGLE->ButtonAction.PTT_TOGGLE
                        ButtonCode.PTT_START->ButtonAction.PTT_START
                        ButtonCode.PTT_STOP->ButtonAction.PTT_STOP
                        ButtonCode.RECORDING_TOGGLE->ButtonAction.RECORDING_TOGGLE
                        ButtonCode.RECORDING_START->ButtonAction.RECORDING_START
                        ButtonCode.RECORDING_STOP->ButtonAction.RECORDING_STOP
                        ButtonCode.DEVICE_POWER_ON->ButtonAction.DEVICE_POWER_ON
                        ButtonCode.DEVICE_POWER_OFF->ButtonAction.DEVICE_POWER_OFF
                    },
                  isEnabled = it.isEnabled
                )
            }),
            state.isEnabled
        )
    }
}
