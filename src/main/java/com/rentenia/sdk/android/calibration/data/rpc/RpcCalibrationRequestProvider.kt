/*
 * Builds the RPC requests for the IMU calibration service and decodes its protobuf replies into
 * calibration entities. Each request method wraps a protobuf message in an RpcRequest that names
 * the imu_calibration service path and one of the method names info, reset, start or stop. The
 * matching response method parses the bytes that come back for that call. Reset, start and stop
 * replies go through validateResponse, which comes from BaseRpcProvider. The class holds no state,
 * so its calls can come in any order.
 */
package com.rentenia.sdk.android.calibration.data.rpc

import com.rentenia.sdk.android.calibration.impl.entity.Calibration
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationEvent
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationState
import com.rentenia.sdk.android.calibration.impl.entity.Mode
import com.rentenia.sdk.android.calibration.impl.entity.State
import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.protobuf.BosCalibration
import com.rentenia.sdk.android.protobuf.BosCalibration.CalibrationStartRequest
import com.rentenia.sdk.android.protobuf.BosCalibration.GetInfoResponse
import com.rentenia.sdk.android.protobuf.BosCalibration.Orientation
import com.rentenia.sdk.android.protobuf.BosCalibration.Phase
import com.rentenia.sdk.android.protobuf.BosCalibration.StatusResponse
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.InvalidProtocolBufferException
import java.util.Locale
import javax.inject.Inject

internal class RpcCalibrationRequestProvider @Inject constructor() : BaseRpcProvider(),
		ICalibrationRequestProvider<GeneratedMessageLite<*, *>> {
	override fun getCalibrationRequest(): IRequest<GeneratedMessageLite<*, *>> {
		return RpcRequest(generateDefaultRequest("imu_calibration", "info"), "bos.imu_calibration.imu_calibration", "info")
	}

	override fun getCalibrationResponse(bytes: ByteArray): Calibration {
		val response = GetInfoResponse.parseFrom(bytes)
		// Only the first info entry is read here; getCalibrationsResponse returns every entry.
		val calibrationInfo = response.getInfo(0)
		val state = if (calibrationInfo.state) State.ON else State.OFF
		val calibrated = if (calibrationInfo.calibrated)
			CalibrationState.CALIBRATED
		else
			CalibrationState.NOT_CALIBRATED
		val rpcMode = calibrationInfo.mode
		// Only the two known proto modes map across. Any other value, including an unrecognized
		// number, stops decoding with ApiException instead of picking a default.
		val mode = when (rpcMode) {
			BosCalibration.Mode.ONE_STEP_MODE -> com.rentenia.sdk.android.calibration.impl.entity.Mode.ONE_STEP
			BosCalibration.Mode.TWO_STEPS_MODE -> com.rentenia.sdk.android.calibration.impl.entity.Mode.TWO_STEPS
			else -> throw ApiException("incorrect calibration mode")
		}
		return Calibration(state, calibrated, mode)
	}

	override fun getCalibrationStateResponse(bytes: ByteArray): CalibrationEvent {
		return try {
			// The proto status name is upper-cased with Locale.ROOT, so the match does not depend
			// on the device locale. It is then looked up as the CalibrationEvent constant with the
			// same spelling. A parse failure, or a name with no matching constant (valueOf
			// throws), is caught and reported as ERROR instead of being thrown.
			CalibrationEvent.valueOf(StatusResponse.parseFrom(bytes).status.name.uppercase(Locale.ROOT))
		} catch (ex: Throwable) {
			CalibrationEvent.ERROR
		}
	}

	override fun getCalibrationsResponse(bytes: ByteArray): List<Calibration> {
		// Produces one Calibration per info entry, in reply order. An empty info list gives an
		// empty result, and a single entry with an unknown mode fails the whole call with
		// ApiException.
		return GetInfoResponse.parseFrom(bytes).infoList.map { calibrationInfo ->
			val calibState = if (calibrationInfo.state) State.ON else State.OFF
			val calibrated = if (calibrationInfo.calibrated)
				CalibrationState.CALIBRATED
			else
				CalibrationState.NOT_CALIBRATED
			val rpcMode = calibrationInfo.mode
			val calibMode = when (rpcMode) {
				BosCalibration.Mode.ONE_STEP_MODE -> com.rentenia.sdk.android.calibration.impl.entity.Mode.ONE_STEP
				BosCalibration.Mode.TWO_STEPS_MODE -> com.rentenia.sdk.android.calibration.impl.entity.Mode.TWO_STEPS
				else -> throw ApiException("incorrect calibration mode")
			}
			Calibration(calibState, calibrated, calibMode)
		}
	}

	override fun isCalibrationStateResponse(bytes: ByteArray): Boolean {
		return try {
			// Returns whether the bytes decode as a StatusResponse; malformed bytes give false
			// instead of an exception.
			null != StatusResponse.parseFrom(bytes)
		} catch (ex: InvalidProtocolBufferException) {
			false
		}

	}

	override fun resetCalibrationRequest(): IRequest<GeneratedMessageLite<*, *>> {
		return RpcRequest(generateDefaultRequest("imu_calibration", "reset"), "bos.imu_calibration.imu_calibration", "reset")
	}

	override fun resetCalibrationResponse(bytes: ByteArray): Boolean {
		return validateResponse(bytes, "resetCalibration")
	}

	override fun setCalibrationRequest(state: State, calibrationSettings: CalibrationSettings?): IRequest<GeneratedMessageLite<*, *>> {
		// Only ON builds a start request, and that path needs calibrationSettings to be non-null.
		// Any other state sends stop and ignores the settings.
		if (state == State.ON) {
			val startRequest = CalibrationStartRequest.newBuilder()
				.setMode(BosCalibration.Mode.forNumber(calibrationSettings!!.mode))
				.setDelay(calibrationSettings.delay)
				.setPhase(Phase.forNumber(calibrationSettings.phase))
				.setDuration(calibrationSettings.duration)
				.setOrientation(Orientation.forNumber(calibrationSettings.orientation))
				.build()
			return RpcRequest(startRequest, "bos.imu_calibration.imu_calibration", "start")
		}
		val stopRequest: GeneratedMessageLite<*, *> = generateDefaultRequest("imu_calibration", "stop")
		return RpcRequest(stopRequest, "bos.imu_calibration.imu_calibration", "stop")
	}

	override fun setCalibrationResponse(bytes: ByteArray): Boolean {
		return validateResponse(bytes, "startCalibration")
	}
}
