/*
 * Builds AT command requests for head gestures, volume gestures and IMU calibration, and parses
 * the device replies into SDK entities. Each request method formats an ATCommand template and
 * wraps the text with getRequest from BaseAtProvider. Each response method either passes the raw
 * bytes to handleResponse together with a fallback value, a parser over the reply lines and an
 * error text, or reads the string from getStringParameterResponse directly. Nothing is stored
 * between a request and its reply, so the caller must send each reply to the parser that matches
 * the request it sent. Gesture actions go out through HEventsEnumAtMapper but are read back by
 * matching them against the HEVENTS constants.
 */
package com.rentenia.sdk.android.api.ui.data.at

import com.rentenia.sdk.android.api.ui.data.GestureRequestProvider
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.DISABLE
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.ENABLE
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.ERROR_GESTURES_ENABLED
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.ERROR_GESTURES_INFO
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.ERROR_GESTURES_SET
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.ERROR_READING_GESTURE_CALIBRATION_STATE
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.ERROR_RESET_GESTURE_STATE
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.ERROR_UPDATING_GESTURE_CALIBRATION_STATE
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.HEVENTS_MEDIA_NEXT
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.HEVENTS_TELEPHONY_REJECT
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.HEVENTS_TELEPHONY_TAKE
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.IMU
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.START
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.STOP
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.UI_GESTURE_ENABLE
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.UI_GESTURE_GET
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.UI_GESTURE_GET_ALL
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.UI_GESTURE_RESET
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.UI_GESTURE_SET
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.UI_IMU_CHANGE
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.UI_IMU_READ
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.UI_VOLUMEGESTURE_GET
import com.rentenia.sdk.android.api.ui.data.at.ATCommand.UI_VOLUMEGESTURE_SET
import com.rentenia.sdk.android.api.ui.data.at.mapper.HEventsEnumAtMapper
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent.ABORT
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent.BUSY
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent.ERROR
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent.MOVEMENT
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent.SUCCESS
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent.TIMEOUT
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationState.CALIBRATED
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationState.NOT_CALIBRATED
import com.rentenia.sdk.android.api.ui.domain.entity.GEventStatus
import com.rentenia.sdk.android.api.ui.domain.entity.GEvents
import com.rentenia.sdk.android.api.ui.domain.entity.GEvents.LOOK_DOWN
import com.rentenia.sdk.android.api.ui.domain.entity.GEvents.LOOK_UP
import com.rentenia.sdk.android.api.ui.domain.entity.GEvents.NOD
import com.rentenia.sdk.android.api.ui.domain.entity.GEvents.SHAKE
import com.rentenia.sdk.android.api.ui.domain.entity.GestureCalibration
import com.rentenia.sdk.android.api.ui.domain.entity.GesturesState
import com.rentenia.sdk.android.api.ui.domain.entity.HEvents
import com.rentenia.sdk.android.api.ui.domain.entity.HEvents.MEDIA_NEXT
import com.rentenia.sdk.android.api.ui.domain.entity.HEvents.TELEPHONY_REJECT
import com.rentenia.sdk.android.api.ui.domain.entity.HEvents.TELEPHONY_TAKE
import com.rentenia.sdk.android.api.ui.domain.entity.State
import com.rentenia.sdk.android.api.ui.domain.entity.State.OFF
import com.rentenia.sdk.android.api.ui.domain.entity.State.ON
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest
import java.util.Locale
import javax.inject.Inject

/**
 * Implementation to send at commands to manage control and gestures of device in "at mode".
 * It depends on [HEventsEnumAtMapper] to get at mode models from sdk models.
 */
internal class AtGestureRequestProvider @Inject constructor(
        private val heventsEnumAtMapper: HEventsEnumAtMapper
) : BaseAtProvider(), GestureRequestProvider<ByteArray> {

    override fun getGestureCalibrationRequest(): ByteArrayRequest =
        getRequest(UI_IMU_READ)

    /**
     * Both fields come from the first reply line: getUiState and getCalibratedState scan it
     * separately. The fallback given to handleResponse is OFF with NOT_CALIBRATED.
     */
    override fun getGestureCalibrationResponse(bytes: ByteArray): GestureCalibration =
            handleResponse(bytes,
                    GestureCalibration(OFF, NOT_CALIBRATED),
                    { GestureCalibration(getUiState(it), getCalibratedState(it)) },
                    ERROR_READING_GESTURE_CALIBRATION_STATE)

    /**
     * Takes the second comma separated field and cuts it at the first CRLF. For example,
     * "calibration,timeout\r\nOK" gives "timeout\r\nOK" and then "timeout", which maps to TIMEOUT.
     * A string with no comma makes the index 1 lookup throw.
     */
    override fun getGestureCalibrationStateResponse(bytes: ByteArray): CalibrationEvent =
            getStringParameterResponse(bytes).split(",")[1].split("\r\n")[0]
                    .let {
                        // Any word not listed maps to ERROR, just as "error" does.
                        when (it) {
                            "success" -> SUCCESS
                            "timeout" -> TIMEOUT
                            "movement" -> MOVEMENT
                            "busy" -> BUSY
                            "abort" -> ABORT
                            "error" -> ERROR

                            else ->  CalibrationEvent.ERROR
                        }
                    }


    override fun getGesturesResponse(data: ByteArray): GesturesState =
            handleResponse(data,
                    GesturesState(false, listOf()),
                    { lines ->
                        // Line 2 holds the overall head gesture state after the colon, lines 3 to 5 one gesture each
                        GesturesState(lines[2].substring(lines[2].indexOf(":") + 1).trim()
                                == ON.getName(),
                                (3..5).map {
                                    // Each gesture line is split on ":" into a name, an action and
                                    // a state, and each part is trimmed, so spaces around the
                                    // colons do not matter. A line with fewer than three parts
                                    // makes the index lookup throw.
                                    lines[it].split(":")
                                            .map { it.trim() }
                                            .let { g ->
                                                GEventStatus(
                                                        when (g[0]) {
                                                            // An unknown gesture name throws ApiException, so
                                                            // one bad line fails the whole parse instead of
                                                            // being skipped.
                                                            SHAKE.getName() -> SHAKE
                                                            NOD.getName() -> NOD
                                                            LOOK_UP.getName() -> LOOK_UP
                                                            LOOK_DOWN.getName() -> LOOK_DOWN
                                                            else -> throw ApiException("Event not supported")
                                                        },
                                                        when (g[1]) {
                                                            // An unknown action text also throws ApiException.
                                                            // Only these three actions can be read back.
                                                            HEVENTS_TELEPHONY_REJECT -> TELEPHONY_REJECT
                                                            HEVENTS_TELEPHONY_TAKE -> TELEPHONY_TAKE
                                                            HEVENTS_MEDIA_NEXT -> MEDIA_NEXT
                                                            else -> throw ApiException("Action not supported")
                                                        },
                                                        if (g[2] == OFF.getName()) OFF else ON
                                                )
                                            }
                                })
                    },
                    ERROR_GESTURES_ENABLED)

    override fun getGesturesRequest(): ByteArrayRequest =
        getRequest(UI_GESTURE_GET_ALL)

    /**
     * The text is lowercased before matching, so "ENABLED" counts as enabled, while "disable" does
     * not contain "enable" and gives false.
     */
    override fun getVolumeGestureEnabledResponse(bytes: ByteArray): Boolean =
            getStringParameterResponse(bytes).lowercase(Locale.getDefault()).contains(ENABLE)

    override fun getVolumeGestureEnabledRequest(): ByteArrayRequest =
        getRequest(UI_VOLUMEGESTURE_GET)

    /**
     * Looks for ".IMU", the text that UI_IMU_READ, UI_IMU_CHANGE and UI_GESTURE_RESET all share
     * after "AT".
     */
    override fun isGestureCalibrationStateResponse(bytes: ByteArray): Boolean =
            getStringParameterResponse(bytes).contains(".$IMU")

    /**
     * Only the first line's prefix is checked. ON is returned only when that line starts with ON's
     * name, and every other line gives OFF.
     */
    override fun isGesturesEnabledResponse(data: ByteArray): State =
            handleResponse(data,
                    OFF,
                    { lines -> (lines[0].startsWith(ON.getName())).let { if (it) ON else OFF } },
                    ERROR_GESTURES_ENABLED)

    /**
     * Unlike the other requests, this one returns the terminated command bytes directly instead of
     * wrapping them with getRequest.
     */
    override fun isGesturesEnabledRequest(): ByteArray =
        addTermination(UI_GESTURE_GET).toByteArray()

    /**
     * The parser ignores the lines it is given and calls isSuccess on the whole raw reply. The
     * other set responses below work the same way.
     */
    override fun resetGestureCalibrationResponse(bytes: ByteArray): Boolean =
            handleResponse(bytes,
                    false,
                    { isSuccess(bytes) },
                    ERROR_RESET_GESTURE_STATE)

    override fun resetGestureCalibrationRequest(): ByteArrayRequest =
            getRequest(UI_GESTURE_RESET)

    override fun setGestureActionResponse(data: ByteArray): Boolean =
            handleResponse(data,
                    false,
                    { isSuccess(data) },
                    ERROR_GESTURES_SET)

    /**
     * For example, the result is "AT.UIGESTURE=<gesture name>:<mapped action>,<state name>". The
     * action text comes from heventsEnumAtMapper, not from the HEVENTS constants.
     */
    override fun setGestureActionRequest(gesture: GEvents,
                                         hEvents: HEvents,
                                         state: State): ByteArrayRequest =
            getRequest(UI_GESTURE_SET.format(
                    gesture.getName(),
                    heventsEnumAtMapper.map(hEvents),
                    state.getName()))


    /**
     * ON without settings gives "AT.IMU=calibration,start". ON with settings gives
     * "AT.IMU=calibration,start,<phase>,<delay>,<duration>" from the settings' string helpers. Any
     * other state gives "AT.IMU=calibration,stop".
     */
    override fun setGestureCalibrationRequest(state: State,
                                              settings: CalibrationSettings?): IRequest<ByteArray> =
            getRequest(UI_IMU_CHANGE.format(
                    when {
                        state == ON -> settings.let {
                            when {
                                it == null -> START
                                else -> "$START,${it.stringPhase()},${it.stringDelay()},${it.stringDuration()}"
                            }
                        }
                        else -> STOP
                    }
            ))

    override fun setGestureCalibrationResponse (bytes: ByteArray): Boolean =
            handleResponse(bytes, false,
                    { isSuccess(bytes) },
                    ERROR_UPDATING_GESTURE_CALIBRATION_STATE)


    /**
     * This gives "AT.UIGESTURE=head,<state name>", using the State's own name rather than the
     * ENABLE or DISABLE keywords.
     */
    override fun setGesturesStatusRequest(state: State): ByteArrayRequest =
            getRequest(UI_GESTURE_ENABLE.format(state.getName()))

    override fun setGesturesStatusResponse (data: ByteArray): Boolean =
            handleResponse(data,
                    false,
                    { isSuccess(data) },
                    ERROR_GESTURES_INFO)

    /**
     * ON gives "AT.VOLUMEGESTURE=enable", and any other state gives "disable".
     */
    override fun setVolumeGestureRequest(state: State): ByteArrayRequest =
            getRequest(UI_VOLUMEGESTURE_SET.format(if (state == ON) ENABLE else DISABLE
            ))

    /**
     * "inactive" anywhere in the first line means OFF. Any other text, including an empty line,
     * counts as ON.
     */
    private fun getUiState(lines: List<String>) =
            when {
                lines[0].contains("inactive") -> OFF
                else -> ON
            }

    /**
     * "not_calibrated" must be checked first because it contains "calibrated"; in the other order
     * it would give CALIBRATED. A line with neither word gives NOT_CALIBRATED.
     */
    private fun getCalibratedState(lines: List<String>) =
            when {
                lines[0].contains("not_calibrated") -> NOT_CALIBRATED
                lines[0].contains("calibrated") -> CALIBRATED
                else -> NOT_CALIBRATED
            }

    /**
     * The response steps above as static functions taking the raw bytes (the already split lines
     * are parsed again from them), for callers that pick one by kind (see AtGestureRequestFunction).
     */
    companion object {
        @JvmStatic
        fun checkSetGesturesStatus(provider: AtGestureRequestProvider, bytes: ByteArray, lines: List<String>): Boolean =
            provider.setGesturesStatusResponse(bytes)

        @JvmStatic
        fun parseGestureResponse(provider: AtGestureRequestProvider, bytes: ByteArray, lines: List<String>): GesturesState =
            provider.getGesturesResponse(bytes)

        @JvmStatic
        fun checkGestureResponse(provider: AtGestureRequestProvider, bytes: ByteArray, lines: List<String>): Boolean =
            provider.setGestureActionResponse(bytes)

        /**
         * This gives only the on or off state from the first line's prefix, not the list of
         * gestures.
         */
        @JvmStatic
        fun mapGestureResponse(provider: AtGestureRequestProvider, bytes: ByteArray, lines: List<String>): State =
            provider.isGesturesEnabledResponse(bytes)
    }
}
