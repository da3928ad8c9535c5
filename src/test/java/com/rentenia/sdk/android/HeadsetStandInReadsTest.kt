/*
 * Starts headsets of several configs, none of them with scan = true, and checks single reads
 * across audio, device, side tone, buttons, bass, calibration, wear, spatial audio, language,
 * latency, track info and diagnostics. No test sets anything, so each expected value is what the
 * headset reports right after it starts. Streams are read with firstOrError, which takes the first
 * reported value and fails if the stream ends without one.
 */
package com.rentenia.sdk.android

import com.rentenia.sdk.android.api.model.calibration.CalibrationState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.device.CallState
import com.rentenia.sdk.android.api.model.device.EarbudsStatus
import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModel
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.api.model.mediaPlayer.PlaybackStatus
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.device.config.Bose
import com.rentenia.sdk.android.device.config.PowerNo
import com.rentenia.sdk.android.device.config.Skullcandy
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.await
import com.rentenia.sdk.android.testing.startAsCaller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Public configs started as the README's caller starts them: reads the headset stand-in answers from its starting values. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class HeadsetStandInReadsTest {
    @After
    fun unset() {
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun aT99PlusAnswersItsModeCallSideToneAndButtonReads() {
        val (api, _) = startAsCaller("00:11:22:33:44:64", Skullcandy.CONFIG_T99_PLUS)
        assertEquals(State.OFF, api.audio.transparency.await().state)
        assertEquals(EarbudsStatus.PAIR, api.device.observeEarbudsStatus().firstOrError().await())
        assertEquals(CallState.IDLE, api.device.observeCallState().firstOrError().await())
        // A delta of 0.0 requires the gain to be exactly 0.5.
        assertEquals(0.5, api.sideTone.getGain().await().value, 0.0)
        // getDefaultInfo reads the default mapping for a single left click on the control key,
        // which is expected to be one ANCAT_TOGGLE command.
        assertEquals(listOf(Command.ANCAT_TOGGLE), api.ui.getDefaultInfo(Side.LEFT, Key.CONTROL, Gesture.CLICK).await())
    }

    @Test
    fun aChp300AnswersItsBassCalibrationWearSpatialLanguageAndLatencyReads() {
        val (api, _) = startAsCaller("00:11:22:33:44:65", Skullcandy.CONFIG_CHP300)
        assertEquals(50, api.bassApi.bassPercent.await())
        // Two calibration entries are expected, and both must still be uncalibrated.
        assertEquals(listOf(CalibrationState.NOT_CALIBRATED, CalibrationState.NOT_CALIBRATED), api.calibration.calibrations.await().map { it.calibrationState })
        assertEquals(State.ON, api.wearDetectionApi.getWearState().await())
        assertEquals(true, api.spatialAudioApi.getInfo().await().isAvailable)
        assertEquals("en-US", api.system.getCurrentLanguage().await())
        assertEquals(LatencyMode.OFF, api.thirdParty.latency.getState().await())
    }

    @Test
    fun aBrusselsAnswersItsTrackInfo() {
        val (api, _) = startAsCaller("00:11:22:33:44:67", Bose.CONFIG_BRUSSELS)
        assertEquals(PlaybackStatus.STOPPED, api.equalizer.observeTrackInfo().firstOrError().await().playbackStatus)
    }

    @Test
    fun aStudio710AnswersItsDiagnosticsReadsOverGaia() {
        val (api, _) = startAsCaller("00:11:22:33:44:68", PowerNo.configs.first { it.model == PowerNo.studio710Model })
        val diagnostics = api.diagnosticsApi
        // Only the last model in the list is checked.
        assertEquals(DiagnosticModel.MODEL_BOOT_COUNT, diagnostics.getModels().await().diagnosticModel.last())
        // The same left-bud read is made with true and then with false, and the expected boot
        // counts are 1 and 0, in that order.
        assertEquals(listOf(1, 0), listOf(true, false).map { diagnostics.getBootCount(Gender.LEFT, it).await().boots })
        assertEquals(4, diagnostics.getTaskInfo(Gender.LEFT).await().taskInfo.size)
        // For the argument 2, the memory read is expected to list the tasks rpc and audio, in that
        // order.
        assertEquals(listOf("rpc", "audio"), diagnostics.getMemoryInfo(Gender.LEFT, 2).await().taskMemory.map { it.taskName })
        assertEquals(2, diagnostics.getPoolInfo(Gender.LEFT).await().info.size)
    }
}
