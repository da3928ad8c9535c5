/*
 * Turns a calibration event into a Single of the resulting calibration state, so it can be used as
 * a plain Kotlin function in Rx chains.
 */
package app.device5

import app.gesture3.CalibrationState2
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent
import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single

/**
 * Maps a calibration event to the resulting calibration state; a busy device gets its calibration switched off.
 */
class EventHandler(private val api: Api) : (CalibrationEvent) -> Single<CalibrationState2> {
    override fun invoke(event: CalibrationEvent): Single<CalibrationState2> {
        // For BUSY, OFF is emitted only after the device accepts setCalibration(OFF). An error
        // from that call reaches the subscriber instead.
        if (event == CalibrationEvent.BUSY) {
            return api.calibration
                    .setCalibration(State.OFF, null)
                    .toSingleDefault(CalibrationState2.OFF)
        }
        // SUCCESS gives ON. Any other event gives OFF without contacting the device.
        return Single.just(
                if (event == CalibrationEvent.SUCCESS)
                    CalibrationState2.ON
                else
                    CalibrationState2.OFF
        )
    }
}
