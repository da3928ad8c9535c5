/*
 * Checks how CalibrationApiModule picks a calibration source from the Feature it is given and
 * wraps that source in the repository. api() passes AT and RPC Lazies that throw, so only the mock
 * or the unavailable source can be used without failing. The tests cover a mock CALIBRATION
 * feature running set, observe and reset, and the unavailable error for a missing feature or one
 * of another type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.calibration

import com.rentenia.sdk.android.api.external.CalibrationApi
import com.rentenia.sdk.android.api.model.calibration.Calibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent
import com.rentenia.sdk.android.api.model.calibration.CalibrationState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.calibration.di.CalibrationApiModule
import com.rentenia.sdk.android.calibration.impl.mock.CalibrationApiMockDataSource
import com.rentenia.sdk.android.calibration.impl.unavailable.CalibrationApiUnavailable
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The RPC and AT calibration sources are not in the build yet, so this runs on the SDK's mock source, as CalibrationApiModule picks it. */
class CalibrationTransportRepositoryTest {
    private fun api(feature: Feature?): CalibrationApi {
        val module = CalibrationApiModule()
        // The Lazies fill the AT, RPC, mock and unavailable slots in that order; the AT and RPC
        // ones throw, naming the slot that was wrongly resolved.
        val chosen = module.provideInternalCalibrationApi(feature, Lazy { throw AssertionError("at") }, Lazy { throw AssertionError("rpc") },
            Lazy { CalibrationApiMockDataSource() }, Lazy { CalibrationApiUnavailable() })
        return module.provideCalibrationRepository(chosen, TrampolineSchedulers)
    }

    @Test
    fun setsObservesAndResetsCalibrationOnAMockFeature() {
        val calibration = api(Feature(FeatureType.CALIBRATION, FeatureServiceType.MOCK))
        calibration.setCalibration(State.ON, null).test().assertComplete()
        // The mock source emits MOVEMENT and then SUCCESS for the calibration just set.
        calibration.observeCalibration().test().assertValues(CalibrationEvent.MOVEMENT, CalibrationEvent.SUCCESS)
        calibration.resetCalibration().test().assertComplete()
        // After the reset, the calibration reads as switched on but not calibrated.
        assertEquals(Calibration(State.ON, CalibrationState.NOT_CALIBRATED), calibration.calibration.blockingGet())
    }

    @Test
    fun missingOrOtherTypedFeatureIsUnavailable() {
        api(null).calibrations.test().assertError(MsdkServiceUnavailableException::class.java)
        // The feature is MOCK but typed GESTURE, so the feature type alone leaves the module with
        // the unavailable source.
        api(Feature(FeatureType.GESTURE, FeatureServiceType.MOCK)).calibrations.test().assertError(MsdkServiceUnavailableException::class.java)
    }
}
