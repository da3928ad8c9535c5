/*
 * Builds the gesture API by hand, as UiApiModule does, and runs it against a fake AT headset whose
 * answers come from two pieces of mutable state: a map of head gestures and the volume-gesture
 * setting. Set commands update that state and query commands print it, so a set followed by a read
 * exercises the AT command format, the reply parsing and the mappers in between. Any other command
 * answers ERROR. A BOS_AT feature gets the AT data source; another service type is expected to get
 * the unavailable one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.ui.feature

import com.rentenia.sdk.android.api.external.GestureApi
import com.rentenia.sdk.android.api.model.calibration.CalibrationState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.gesture.GEventStatus
import com.rentenia.sdk.android.api.model.gesture.GEvents
import com.rentenia.sdk.android.api.model.gesture.HEvents
import com.rentenia.sdk.android.api.ui.data.GestureRequestDataProvider
import com.rentenia.sdk.android.api.ui.data.GestureUnavailableDataProvider
import com.rentenia.sdk.android.api.ui.data.at.AtGestureRequestProvider
import com.rentenia.sdk.android.api.ui.data.at.mapper.HEventsEnumAtMapper
import com.rentenia.sdk.android.api.ui.domain.repository.GestureDataProvider
import com.rentenia.sdk.android.api.ui.feature.datasource.common.GestureDataSource
import com.rentenia.sdk.android.api.ui.feature.di.UiApiModule
import com.rentenia.sdk.android.api.ui.feature.mapper.CalibrationEventMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.CalibrationStateMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.DomainCalibrationSettingsMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.GEventStatusMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.GEventsMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.GestureCalibrationMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.GesturesStateMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.HEventsMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.StateMapper
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.testing.FakeAtHeadset
import dagger.Lazy
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GestureApiFacadeTest {
    /** Head gestures on the headset: name -> (action, state). */
    private val gestures = linkedMapOf("nod" to ("telephony.take" to "off"), "shake" to ("telephony.reject" to "off"), "look_up" to ("media.next" to "off"))
    /**
     * The volume-gesture value echoed by AT.VOLUMEGESTURE?; it starts as disable and takes
     * whatever text follows '=' in a set.
     */
    private var volumeGesture = "disable"
    private val headset = FakeAtHeadset { command ->
        val set = Regex("AT\\.UIGESTURE=(\\w+):([\\w.]+),(on|off)").matchEntire(command)
        when {
            // Stores the new action and state for the gesture, then answers OK; a gesture name not
            // yet in the map is added as a new entry.
            set != null -> "OK".also { gestures[set.groupValues[1]] = set.groupValues[2] to set.groupValues[3] }
            // The reply lists a header, "head: on", then one "name: action: state" line per
            // gesture, e.g. "nod: telephony.take: off" before any set, and ends in OK, all joined
            // with CRLF.
            command == "AT.UIGESTURE?" -> (listOf("AT.UIGESTURE:", "head", "head: on") + gestures.map { (g, a) -> "$g: ${a.first}: ${a.second}" } + "OK").joinToString("\r\n")
            // Keeps the raw value after '=', so the query reply echoes what the API sent.
            command.startsWith("AT.VOLUMEGESTURE=") -> "OK".also { volumeGesture = command.substringAfter('=') }
            command == "AT.VOLUMEGESTURE?" -> "AT.VOLUMEGESTURE: $volumeGesture\r\nOK"
            // Calibration answers active but not calibrated; the calibration test expects ON and
            // NOT_CALIBRATED.
            command == "AT.IMU=calibration" -> "AT.IMU: active, not_calibrated\r\nOK"
            else -> "ERROR"
        }
    }

    /**
     * Every mapper the data source needs, built with its own nested mappers; the same builder
     * serves both the AT and the unavailable provider.
     */
    private fun gestureSource(provider: GestureDataProvider) = GestureDataSource(provider, DomainCalibrationSettingsMapper(), StateMapper(),
        GestureCalibrationMapper(StateMapper(), CalibrationStateMapper()), CalibrationEventMapper(), GEventsMapper(), HEventsMapper(),
        GesturesStateMapper(GEventStatusMapper(GEventsMapper(), HEventsMapper(), StateMapper())))

    /** As UiApiModule builds it: AT source (RepositoryModule's provider) for an AT ui feature, else unavailable. */
    private fun api(serviceType: FeatureServiceType): GestureApi {
        val module = UiApiModule()
        // The unavailable lazy comes first and the AT lazy second; the module picks one by the
        // feature's service type.
        val group = module.provideGestureApi(Feature(FeatureType.UI, serviceType), Lazy { gestureSource(GestureUnavailableDataProvider()) },
            Lazy { gestureSource(GestureRequestDataProvider(headset, AtGestureRequestProvider(HEventsEnumAtMapper()))) })
        // Wraps the chosen source in the repository with the test schedulers.
        return module.provideGestureRepository(group, TrampolineSchedulers)
    }

    @Test
    fun assignsAHeadGestureAndTheVolumeGestureOnAnAtHeadset() {
        val gesture = api(FeatureServiceType.BOS_AT)
        // The set must reach the fake in the form its pattern accepts, or the fake answers ERROR
        // and the Completable fails.
        gesture.setGestureEvent(GEvents.NOD, HEvents.MEDIA_NEXT, State.ON).test().assertComplete()
        // The fake keeps the sent value, so the later read sees exactly what was sent.
        gesture.setVolumeGesture(State.ON).test().assertComplete()
        // Reads back through AT.UIGESTURE?, which now lists nod with the new action and state on.
        val state = gesture.getGestureState().blockingGet()
        assertTrue(state.isEnabled)
        assertEquals(GEventStatus(GEvents.NOD, HEvents.MEDIA_NEXT, State.ON), state.gestures.first())
        // Only true if the value sent for State.ON reads back as enabled.
        assertTrue(gesture.isVolumeGestureEnabled().blockingGet())
    }

    @Test
    fun notCalibratedIsReadAsSuchHeadsetErrorFailsAndANonAtFeatureIsUnavailable() {
        val gesture = api(FeatureServiceType.BOS_AT)
        // AT.IMU=calibration is answered with "active, not_calibrated".
        val calibration = gesture.getGestureCalibration().blockingGet()
        assertEquals(State.ON to CalibrationState.NOT_CALIBRATED, calibration.enabledState to calibration.calibrationState)
        // The test expects the reset to fail; any command the fake does not match answers ERROR.
        gesture.resetGestureCalibration().test().assertError(Exception::class.java)
        // A BOS_RPC feature is not AT, so the module should give the unavailable source, whose
        // reads fail with MsdkServiceUnavailableException.
        api(FeatureServiceType.BOS_RPC).getGestureState().test().assertError(MsdkServiceUnavailableException::class.java)
    }
}
