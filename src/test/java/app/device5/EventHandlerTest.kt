/*
 * Builds the SDK calibration repository through CalibrationApiModule for a MOCK calibration
 * feature and exposes it on a fake Api. It then checks which CalibrationState2 EventHandler
 * returns for each calibration event, and what enabled state it leaves in the repository.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device5

import app.gesture3.CalibrationState2
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.calibration.di.CalibrationApiModule
import com.rentenia.sdk.android.calibration.impl.mock.CalibrationApiMockDataSource
import com.rentenia.sdk.android.calibration.impl.unavailable.CalibrationApiUnavailable
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.fakeOf
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * D6: the head-tracking calibration result as the app reads it from the headset's calibration
 * events, on the SDK's calibration facade over its MOCK source (as CalibrationApiModule picks it
 * for a mock feature; the RPC source is not in the build).
 */
class EventHandlerTest {
    private val calibration = CalibrationApiModule().let { module ->
        val feature = Feature(FeatureType.CALIBRATION, FeatureServiceType.MOCK)
        // The first two Lazy sources throw AssertionError, so the test fails if the module picks
        // either of them for the mock feature; only the mock data source Lazy builds a real
        // source.
        module.provideCalibrationRepository(module.provideInternalCalibrationApi(feature, Lazy { throw AssertionError("at") },
            Lazy { throw AssertionError("rpc") }, Lazy { CalibrationApiMockDataSource() }, Lazy { CalibrationApiUnavailable() }), TrampolineSchedulers)
    }
    /**
     * The fake Api returns the repository above for "calibration", so the handler reads and writes
     * the same state the assertions read.
     */
    private val onEvent = EventHandler(fakeOf(Api::class.java, "calibration" to calibration))

    @Test
    fun successCalibratesAndABusyHeadsetHasItsCalibrationSwitchedOff() {
        // Calibration starts ON, so the BUSY step below shows the handler switching it OFF.
        calibration.setCalibration(State.ON, null).test().assertComplete()
        assertEquals(CalibrationState2.ON, onEvent(CalibrationEvent.SUCCESS).blockingGet())
        assertEquals(State.ON, calibration.calibration.blockingGet().enabledState)

        // BUSY maps to OFF and also writes OFF back to the repository, as the next line confirms.
        assertEquals(CalibrationState2.OFF, onEvent(CalibrationEvent.BUSY).blockingGet())
        assertEquals(State.OFF, calibration.calibration.blockingGet().enabledState)
        // MOVEMENT also yields OFF; the stored state is not checked again after it.
        assertEquals(CalibrationState2.OFF, onEvent(CalibrationEvent.MOVEMENT).blockingGet())
    }
}
