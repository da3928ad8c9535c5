/*
 * Builds AT command requests for IMU calibration and parses the byte replies into calibration
 * entities, using helpers inherited from BaseAtProvider. Each request method pairs with a response
 * method. The response methods hand handleResponse a default result, a lambda that receives a
 * List<String>, and an error message. The companion object holds the parse steps, which reach the
 * private state readers through the provider passed in.
 */
package com.rentenia.sdk.android.calibration.data.at

import com.rentenia.sdk.android.calibration.impl.entity.Calibration
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationEvent
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationState
import com.rentenia.sdk.android.calibration.impl.entity.State
import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import javax.inject.Inject

internal class AtCalibrationRequestProvider @Inject constructor() : BaseAtProvider(), ICalibrationRequestProvider<ByteArray> {

    override fun getCalibrationRequest() = getRequest("AT.IMU=calibration")

    override fun getCalibrationResponse(bytes: ByteArray): Calibration =
            handleResponse(bytes, Calibration(State.OFF, CalibrationState.NOT_CALIBRATED), {
                mapResponse(this, it)
            }, "Cannot read gesture calibration state")

    /**
     * True for any reply whose string parameter contains .IMU.
     */
    override fun isCalibrationStateResponse(bytes: ByteArray) = getStringParameterResponse(bytes).contains(".IMU")

    /**
     * Takes the text after the first comma and before the first CRLF. For example,
     * "calibration,timeout\r\n" gives "timeout" and so TIMEOUT. Any unknown word maps to ERROR,
     * and the string must hold at least one comma or index 1 throws.
     */
    override fun getCalibrationStateResponse(bytes: ByteArray) = when (getStringParameterResponse(bytes).split(",")[1].split("\r\n")[0]) {
        "success" -> CalibrationEvent.SUCCESS
        "timeout" -> CalibrationEvent.TIMEOUT
        "movement" -> CalibrationEvent.MOVEMENT
        "busy" -> CalibrationEvent.BUSY
        "abort" -> CalibrationEvent.ABORT
        "error" -> CalibrationEvent.ERROR
        else -> CalibrationEvent.ERROR
    }

    override fun resetCalibrationRequest() = getRequest("AT.IMU=calibration,reset")

    override fun resetCalibrationResponse(bytes: ByteArray) =
            handleResponse(bytes, false, { mapPayloadResponse(this, bytes, it) }, "Cannot reset calibration")

    override fun setCalibrationRequest(state: State, settings: CalibrationSettings?): IRequest<ByteArray> {
        val params = when (state) {
            State.ON -> when {
                // Null settings send a bare start. Otherwise phase, delay and duration follow as
                // comma-separated strings, giving
                // AT.IMU=calibration,start,<phase>,<delay>,<duration>.
                settings == null -> "start"
                else -> "start,${settings.stringPhase()},${settings.stringDelay()},${settings.stringDuration()}"
            }
            else -> "stop"
        }
        return getRequest(String.format("AT.IMU=calibration,%s", params))
    }

    override fun setCalibrationResponse(bytes: ByteArray) =
            handleResponse(bytes, false, { checkPayloadResponse(this, bytes, it) }, "Cannot update gesture calibration state")

    /**
     * Wraps the single parsed entry in a one-element list; the default is also one OFF,
     * NOT_CALIBRATED entry.
     */
    override fun getCalibrationsResponse(bytes: ByteArray): List<Calibration> =
            handleResponse(bytes, listOf(Calibration(State.OFF, CalibrationState.NOT_CALIBRATED)), {
                mapDataResponse(this, it)
            }, "Cannot read gesture calibration state")

    private fun getState(it: List<String>): State {
        // Only the first field is read; any value containing inactive counts as OFF and everything
        // else as ON.
        val value = it[0]
        return when {
            value.contains("inactive") -> State.OFF
            else -> State.ON
        }
    }

    private fun getCalibratedState(it: List<String>): CalibrationState {
        val value = it[0]
        return when {
            // This check must come first, because not_calibrated also contains calibrated and
            // would otherwise match the next branch.
            value.contains("not_calibrated") -> CalibrationState.NOT_CALIBRATED
            value.contains("calibrated") -> CalibrationState.CALIBRATED
            else -> CalibrationState.NOT_CALIBRATED
        }
    }

    companion object {
        /** The parse step of [getCalibrationResponse]. */
        @JvmStatic
        fun mapResponse(provider: AtCalibrationRequestProvider, it: List<String>): Calibration {
            val state = provider.getState(it)
            val calibratedState = provider.getCalibratedState(it)
            return Calibration(state, calibratedState)
        }

        /** The parse step of [getCalibrationsResponse]. */
        @JvmStatic
        fun mapDataResponse(provider: AtCalibrationRequestProvider, it: List<String>): List<Calibration> =
            listOf(mapResponse(provider, it))

        /** The check of [resetCalibrationResponse]: success is read from the raw bytes. */
        @JvmStatic
        fun mapPayloadResponse(provider: AtCalibrationRequestProvider, bytes: ByteArray, it: List<String>): Boolean =
            provider.isSuccess(bytes)

        /** The check of [setCalibrationResponse]: success is read from the raw bytes. */
        @JvmStatic
        fun checkPayloadResponse(provider: AtCalibrationRequestProvider, bytes: ByteArray, it: List<String>): Boolean =
            provider.isSuccess(bytes)
    }
}
