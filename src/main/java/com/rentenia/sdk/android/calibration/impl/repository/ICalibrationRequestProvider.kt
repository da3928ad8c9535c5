package com.rentenia.sdk.android.calibration.impl.repository

import com.rentenia.sdk.android.calibration.impl.entity.Calibration
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationEvent
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings
import com.rentenia.sdk.android.calibration.impl.entity.State
import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds the IMU calibration requests of one protocol (AT or RPC) and parses the device's answers.
 * T is the request payload type of that protocol's transport.
 */
internal interface ICalibrationRequestProvider<T> {

    fun getCalibrationRequest(): IRequest<T>

    /** The calibration state of the first (or only) bud. */
    fun getCalibrationResponse(bytes: ByteArray): Calibration

    /** The calibration state of every bud that answered. */
    fun getCalibrationsResponse(bytes: ByteArray): List<Calibration>

    /** Whether unsolicited data is a calibration progress notification. */
    fun isCalibrationStateResponse(bytes: ByteArray): Boolean

    fun getCalibrationStateResponse(bytes: ByteArray): CalibrationEvent

    fun resetCalibrationRequest(): IRequest<T>

    fun resetCalibrationResponse(bytes: ByteArray): Boolean

    /** Starts (ON) or stops (OFF) a calibration; settings are only used when starting. */
    fun setCalibrationRequest(state: State, calibrationSettings: CalibrationSettings?): IRequest<T>

    fun setCalibrationResponse(bytes: ByteArray): Boolean
}
