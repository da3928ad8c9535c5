package io.mimi.hte

import android.media.AudioManager
import android.os.Looper
import app.audio7.EarSideJsonUtils.jsonToMap
import app.auth3.latestTestResults
import core.SdkCore
import core.await
import core.launchWithHearingCloud
import engine.EngineListener
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.model.tests.MimiTestResults
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioManager
import java.time.Duration

/**
 * G1: the user's answers to the engine's tones give each ear's thresholds; the run is submitted as
 * the test flow submits it (DallaLin, through the tests controller's submitter) and the hearing
 * cloud's stand-in computes the audiogram, grade, percentage and loss, which the latest results
 * give back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HteAnswersLaunchTest.AudioOutput::class])
class HteAnswersLaunchTest {

    /** The phone's audio output (48 kHz, 256 frames a buffer), which Robolectric's audio system leaves unset. */
    @Implements(AudioManager::class)
    class AudioOutput : ShadowAudioManager() {
        @Implementation
        fun getProperty(key: String): String? = when (key) {
            AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE -> "48000"
            AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER -> "256"
            else -> null
        }
    }

    /** Runs one ear's PTT script, answering each frequency's tones with [answers] (true: heard). */
    private fun run(activity: android.app.Activity, ear: EarSideType, answers: List<Boolean>): DallaLin.TestRun {
        var finished = false
        HteEngineFacade.initEngine(activity, TestScriptType.PTT_6_OCT, ear)
        HteEngineFacade.engineListener = object : EngineListener { override fun onTestFinished() { finished = true } }
        HteEngineFacade.start()
        while (!finished) for (heard in answers) {
            if (heard) HteEngineFacade.setResponding(true).also { HteEngineFacade.setResponding(false) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HTENativeWrapper.TONE_MS))
        }
        val headphone = DallaLin.TestRun.Metadata.HeadphoneInfo("earbuds-default", true, Headphone.ConnectionType.BLUETOOTH)
        return DallaLin.TestRun(DallaLin.TestRun.Metadata(headphone, HteEngineFacade.referenceVolume()), jsonToMap(HteEngineFacade.resultsJson()), null)
    }

    @Test
    fun answersGiveTheAudiogramThatTheCloudComputed() {
        val app = launchWithHearingCloud()
        // Left: heard at 40 and 30 dB, missed 20, heard 25: 25 dB. Right: missed 40, heard 45: 45 dB.
        val runs = listOf(run(app.activity, EarSideType.LEFT, listOf(true, true, false, true)), run(app.activity, EarSideType.RIGHT, listOf(false, true)))
        val host = DallaLin.Metadata.Host("Android", "15", "US", "en", "robolectric", 1)
        val test = DallaLin.fromRuns(runs, DallaLin.Metadata("11.5.0", host, DallaLin.Metadata.Client("com.rentenia.earbuds", "11.5.0", null), null))

        val submitted = app.await { SdkCore.testsController.api.submitDallaLin(test) }.testResult as MimiTestResults.MimiPTTTestResult
        val left = submitted.resultsPerEar.single { it.ear == MimiTestResults.EarType.LEFT }
        val right = submitted.resultsPerEar.single { it.ear == MimiTestResults.EarType.RIGHT }
        assertEquals(listOf(250.0, 500.0, 1000.0, 2000.0, 4000.0, 8000.0), left.brararen.map { it.frequency })
        assertEquals(List(6) { 25.0 }, left.brararen.map { it.threshold })
        assertEquals(List(6) { 45.0 }, right.brararen.map { it.threshold })
        // Grades by the average loss (20, 35, ... dB bounds), 1.5 % lost per dB above 25 dB.
        assertEquals(listOf(1, 2), listOf(left.hearingGrade.score, right.hearingGrade.score))
        assertEquals(listOf(100.0, 70.0), listOf(left.hearingPercentage, right.hearingPercentage))
        assertEquals(45.0, right.dbHearingLoss!!, 0.0)
        assertEquals(1, submitted.overallHearingGrade.score)
        assertEquals(60, submitted.earSymmetry!!.score)

        val latest = app.await { core.AnalyticsProvider.userController().latestTestResultsSource.latestTestResults() }
        assertEquals(submitted, latest.ptt)
    }
}
