/*
 * Adapts the Rentenia SDK's Rx gesture and calibration calls to the app's RemoteStateStore
 * interface, converting SDK enums and models to app types on the way in and back again on the way
 * out. Each suspend method awaits a single SDK Single or Completable, so errors from the device
 * call surface as exceptions in the caller's coroutine. observeGestureCalibration is the only
 * streaming path: it turns SDK change notifications into a Flow of fresh GestureState reads. Apart
 * from the api reference the class keeps no state, so its methods need no particular call order.
 */
package app.device5

import app.gesture3.ButtonCode
import app.gesture3.CalibrationSettings2
import app.gesture3.CalibrationState2
import app.gesture3.GestureCode
import app.gesture3.GesturesState2
import app.gesture3.BrameDorEventStatus
import app.gesture3.RemoteStateStore
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.gesture.GEvents
import com.rentenia.sdk.android.api.model.gesture.HEvents
import kotlinx.coroutines.rx3.asFlow
import app.ui.util.toState
import app.gesture3.GestureState
import com.rentenia.sdk.android.api.model.calibration.Calibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationState
import kotlinx.coroutines.rx3.await

/**
 * Every method goes through api.gesture or api.calibration; the repository itself caches nothing,
 * so each get reflects the device at the moment of the call.
 */
class GestureRepository(
    val api: Api
) : RemoteStateStore {

    /**
     * await suspends until the SDK Single emits and rethrows its error if it fails, so a failed
     * read reaches the caller instead of yielding a default value.
     */
    override suspend fun getVolumeGestureEnabled(): Boolean {
        return api.gesture.isVolumeGestureEnabled().await()
    }

    /**
     * One SDK round trip fetches the whole gesture table; each SDK status becomes one
     * BrameDorEventStatus in the same order, and an empty SDK list gives an empty gestures list.
     */
    override suspend fun getState(): GesturesState2 {
        val state = api.gesture.getGestureState().await()
        return GesturesState2(
            isEnabled = state.isEnabled,
            gestures = state.gestures.map { status ->
                BrameDorEventStatus(
                    event = when (status.gEvent) {
                        // Matching is by identical constant name. The when is used as a value and
                        // has no else branch, so the compiler requires every GEvents constant to
                        // be listed; a new one has to be added here.
                        GEvents.NOD -> GestureCode.NOD
                        GEvents.SHAKE -> GestureCode.SHAKE
                        GEvents.LOOK_UP -> GestureCode.LOOK_UP
                        GEvents.LOOK_DOWN -> GestureCode.LOOK_DOWN
                        GEvents.ROLL_RIGHT -> GestureCode.ROLL_RIGHT
                        GEvents.ROLL_LEFT -> GestureCode.ROLL_LEFT
                        GEvents.LOOK_RIGHT -> GestureCode.LOOK_RIGHT
                        GEvents.LOOK_LEFT -> GestureCode.LOOK_LEFT
                    },
                    action = when (status.hEvent) {
                        // HEvents.NONE maps to ButtonCode.NONE, so a gesture with no action bound
                        // still appears in the list rather than being dropped. This table is the
                        // exact mirror of the one in setGestureEvent.
                        HEvents.NONE -> ButtonCode.NONE
                        HEvents.ANCAT_TOGGLE -> ButtonCode.ANCAT_TOGGLE
                        HEvents.REMOTE_NOTIFY -> ButtonCode.REMOTE_NOTIFY
                        HEvents.REMOTE_UP -> ButtonCode.REMOTE_UP
                        HEvents.REMOTE_DOWN -> ButtonCode.REMOTE_DOWN
                        HEvents.REMOTE_CENTER -> ButtonCode.REMOTE_CENTER
                        HEvents.TELEPHONY_TAKE -> ButtonCode.TELEPHONY_TAKE
                        HEvents.TELEPHONY_REJECT -> ButtonCode.TELEPHONY_REJECT
                        HEvents.TELEPHONY_END -> ButtonCode.TELEPHONY_END
                        HEvents.TELEPHONY_REJECT_END -> ButtonCode.TELEPHONY_REJECT_END
                        HEvents.TELEPHONY_TAKE_END -> ButtonCode.TELEPHONY_TAKE_END
                        HEvents.MEDIA_PLAY_TOGGLE -> ButtonCode.MEDIA_PLAY_TOGGLE
                        HEvents.MEDIA_NEXT -> ButtonCode.MEDIA_NEXT
                        HEvents.MEDIA_PREV -> ButtonCode.MEDIA_PREV
                        HEvents.VOLUME_UP -> ButtonCode.VOLUME_UP
                        HEvents.VOLUME_DOWN -> ButtonCode.VOLUME_DOWN
                        HEvents.ANCAT_ANC_TOGGLE -> ButtonCode.ANCAT_ANC_TOGGLE
                        HEvents.ANCAT_AT_TOGGLE -> ButtonCode.ANCAT_AT_TOGGLE
                        HEvents.TELEPHONY_SWITCH_CALL -> ButtonCode.TELEPHONY_SWITCH_CALL
                        HEvents.TELEPHONY_MUTE_TOGGLE -> ButtonCode.TELEPHONY_MUTE_TOGGLE
                        HEvents.VOLUME_REPEAT_START -> ButtonCode.VOLUME_REPEAT_START
                        HEvents.MEDIA_PLAY -> ButtonCode.MEDIA_PLAY
                        HEvents.MEDIA_PAUSE -> ButtonCode.MEDIA_PAUSE
                        HEvents.MEDIA_REJECT -> ButtonCode.MEDIA_REJECT
                        HEvents.ASSISTANT_PLAY_SOUND -> ButtonCode.ASSISTANT_PLAY_SOUND
                        HEvents.ASSISTANT_TOGGLE -> ButtonCode.ASSISTANT_TOGGLE
                        HEvents.ASSISTANT_ALEXA_TOGGLE -> ButtonCode.ASSISTANT_ALEXA_TOGGLE
                        HEvents.BT_PAIRING -> ButtonCode.BT_PAIRING
                        HEvents.BT_PASSCODE_ACCEPT -> ButtonCode.BT_PASSCODE_ACCEPT
                        HEvents.BT_PASSCODE_REJECT -> ButtonCode.BT_PASSCODE_REJECT
                        HEvents.PTT_TOGGLE -> ButtonCode.PTT_TOGGLE
                        HEvents.PTT_START -> ButtonCode.PTT_START
                        HEvents.PTT_STOP -> ButtonCode.PTT_STOP
                        HEvents.RECORDING_TOGGLE -> ButtonCode.RECORDING_TOGGLE
                        HEvents.RECORDING_START -> ButtonCode.RECORDING_START
                        HEvents.RECORDING_STOP -> ButtonCode.RECORDING_STOP
                        HEvents.DEVICE_POWER_ON -> ButtonCode.DEVICE_POWER_ON
                        HEvents.DEVICE_POWER_OFF -> ButtonCode.DEVICE_POWER_OFF
                    },
                    isEnabled = status.status.isOn,
                )
            }
        )
    }

    /**
     * Writes one gesture binding, with the two when blocks inverting the mappings in getState. For
     * example, reading NOD bound to MEDIA_NEXT and passing those values straight back writes
     * GEvents.NOD and HEvents.MEDIA_NEXT unchanged.
     */
    override suspend fun setGestureEvent(
        event: GestureCode,
        action: ButtonCode,
        isEnabled: Boolean
    ) {
        // The enabled flag goes through the same toState helper as setVolumeGesture2, and await
        // holds the coroutine until the SDK call completes or fails.
        api.gesture.setGestureEvent(
            when (event) {
                GestureCode.NOD -> GEvents.NOD
                GestureCode.SHAKE -> GEvents.SHAKE
                GestureCode.LOOK_UP -> GEvents.LOOK_UP
                GestureCode.LOOK_DOWN -> GEvents.LOOK_DOWN
                GestureCode.ROLL_RIGHT -> GEvents.ROLL_RIGHT
                GestureCode.ROLL_LEFT -> GEvents.ROLL_LEFT
                GestureCode.LOOK_RIGHT -> GEvents.LOOK_RIGHT
                GestureCode.LOOK_LEFT -> GEvents.LOOK_LEFT
            },
            when (action) {
                ButtonCode.NONE -> HEvents.NONE
                ButtonCode.ANCAT_TOGGLE -> HEvents.ANCAT_TOGGLE
                ButtonCode.REMOTE_NOTIFY -> HEvents.REMOTE_NOTIFY
                ButtonCode.REMOTE_UP -> HEvents.REMOTE_UP
                ButtonCode.REMOTE_DOWN -> HEvents.REMOTE_DOWN
                ButtonCode.REMOTE_CENTER -> HEvents.REMOTE_CENTER
                ButtonCode.TELEPHONY_TAKE -> HEvents.TELEPHONY_TAKE
                ButtonCode.TELEPHONY_REJECT -> HEvents.TELEPHONY_REJECT
                ButtonCode.TELEPHONY_END -> HEvents.TELEPHONY_END
                ButtonCode.TELEPHONY_REJECT_END -> HEvents.TELEPHONY_REJECT_END
                ButtonCode.TELEPHONY_TAKE_END -> HEvents.TELEPHONY_TAKE_END
                ButtonCode.MEDIA_PLAY_TOGGLE -> HEvents.MEDIA_PLAY_TOGGLE
                ButtonCode.MEDIA_NEXT -> HEvents.MEDIA_NEXT
                ButtonCode.MEDIA_PREV -> HEvents.MEDIA_PREV
                ButtonCode.VOLUME_UP -> HEvents.VOLUME_UP
                ButtonCode.VOLUME_DOWN -> HEvents.VOLUME_DOWN
                ButtonCode.ANCAT_ANC_TOGGLE -> HEvents.ANCAT_ANC_TOGGLE
                ButtonCode.ANCAT_AT_TOGGLE -> HEvents.ANCAT_AT_TOGGLE
                ButtonCode.TELEPHONY_SWITCH_CALL -> HEvents.TELEPHONY_SWITCH_CALL
                ButtonCode.TELEPHONY_MUTE_TOGGLE -> HEvents.TELEPHONY_MUTE_TOGGLE
                ButtonCode.VOLUME_REPEAT_START -> HEvents.VOLUME_REPEAT_START
                ButtonCode.MEDIA_PLAY -> HEvents.MEDIA_PLAY
                ButtonCode.MEDIA_PAUSE -> HEvents.MEDIA_PAUSE
                ButtonCode.MEDIA_REJECT -> HEvents.MEDIA_REJECT
                ButtonCode.ASSISTANT_PLAY_SOUND -> HEvents.ASSISTANT_PLAY_SOUND
                ButtonCode.ASSISTANT_TOGGLE -> HEvents.ASSISTANT_TOGGLE
                ButtonCode.ASSISTANT_ALEXA_TOGGLE -> HEvents.ASSISTANT_ALEXA_TOGGLE
                ButtonCode.BT_PAIRING -> HEvents.BT_PAIRING
                ButtonCode.BT_PASSCODE_ACCEPT -> HEvents.BT_PASSCODE_ACCEPT
                ButtonCode.BT_PASSCODE_REJECT -> HEvents.BT_PASSCODE_REJECT
                ButtonCode.PTT_TOGGLE -> HEvents.PTT_TOGGLE
                ButtonCode.PTT_START -> HEvents.PTT_START
                ButtonCode.PTT_STOP -> HEvents.PTT_STOP
                ButtonCode.RECORDING_TOGGLE -> HEvents.RECORDING_TOGGLE
                ButtonCode.RECORDING_START -> HEvents.RECORDING_START
                ButtonCode.RECORDING_STOP -> HEvents.RECORDING_STOP
                ButtonCode.DEVICE_POWER_ON -> HEvents.DEVICE_POWER_ON
                ButtonCode.DEVICE_POWER_OFF -> HEvents.DEVICE_POWER_OFF
            },
            isEnabled.toState()
        ).await()
    }

    /**
     * Write counterpart of getVolumeGestureEnabled; it likewise suspends until the SDK call
     * finishes.
     */
    override suspend fun setVolumeGesture2(isEnabled: Boolean) {
        api.gesture.setVolumeGesture(isEnabled.toState()).await()
    }

    /**
     * One-shot read with no subscription. The map runs on the Single before await, so the caller
     * receives a GestureState; any calibrationState other than CALIBRATED yields isCalibrated =
     * false.
     */
    override suspend fun getCalibration2() = api.calibration.calibration
        .map { it.asCalibration() }
        .await()

    /**
     * Each change notification triggers a fresh read of the full calibration. distinctUntilChanged
     * drops repeated identical notifications so they cause no redundant reads. switchMapSingle
     * abandons a read still in flight when a newer notification arrives, so only the latest is emitted.
     */
    override fun observeGestureCalibration() =
        api.calibration.observeCalibration()
            .distinctUntilChanged()
            .switchMapSingle {
                // The notification value passed to switchMapSingle is ignored; each emission only
                // serves as a trigger for this re-read, whose conversion matches getCalibration2.
                api.calibration.calibration
                    .map { it.asCalibration() }
            }
            .asFlow()

    /**
     * settings is optional, and a null value is passed to the SDK as null alongside the on or off
     * state.
     */
    override suspend fun setCalibration(state: CalibrationState2, settings: CalibrationSettings2?) {
        // CalibrationState2 has only ON and OFF here, each mapped to the SDK State constant of the
        // same name.
        val calibrationvalue = when (state) {
            CalibrationState2.ON -> State.ON
            CalibrationState2.OFF -> State.OFF
        }
        // The destructuring is positional: component1 through component5 of CalibrationSettings2
        // go to the SDK constructor in that order. Reordering the properties of either type would
        // silently swap values instead of failing to compile.
        val calibration = settings?.let { (first, second, third, fourth, fifth) ->
            CalibrationSettings(first, second, third, fourth, fifth)
        }
        // Sends the state and the optional settings in a single call and suspends until the SDK
        // confirms the write or reports an error.
        api.calibration.setCalibration(calibrationvalue, calibration).await()
    }
}

/** The head-gesture calibration as the app shows it: whether it is on and whether it is done. */
private fun Calibration.asCalibration(): GestureState =
    GestureState(
        isEnabled = enabledState.isOn,
        isCalibrated = calibrationState == CalibrationState.CALIBRATED,
    )
