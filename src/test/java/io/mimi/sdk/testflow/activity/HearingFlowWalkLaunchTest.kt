package io.mimi.sdk.testflow.activity

import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioSystem
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.profile.personalized.PersonalizedFragment
import com.rentenia.earbuds.R
import io.mimi.sdk.profile.results.ptt.PTTResultsView
import io.mimi.sdk.profile.results.ptt.brararen.PTTBrararenView
import app.dallalin.DallaLinFlowStep
import core.AnalyticsProvider
import core.await
import core.launchWithHearingCloud
import app.auth3.latestTestResults
import flow2.FlowLocations
import io.mimi.hte.HTENativeWrapper
import io.mimi.hte.HteAnswersLaunchTest
import io.mimi.sdk.core.model.tests.HearingGrade
import io.mimi.sdk.core.model.tests.MimiTestResults.EarType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.util.ReflectionHelpers
import practice.PracticeTestStep
import java.time.Duration

/**
 * G1: with the hearing cloud's stand-in, the user opens the test from the profile's create-hearing-ID card; the phone's built-in microphone and wired headphones plugged in, the test flow loads its
 * configuration, builds its steps and walks them as the user does: the set-up screens go on through
 * the flow coordinator's forward navigation; in the practice and each ear's test the user presses the
 * response button for the tones heard, the engine measures each ear's thresholds, and the last step
 * submits the runs, whose per-ear result the stand-in computes and the cloud's latest results hold;
 * back on the profile, the PTT results card opens that result's audiogram.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HteAnswersLaunchTest.AudioOutput::class])
class HearingFlowWalkLaunchTest {

    /** The user's finger on [button]: pressed and released. */
    private fun tap(button: View) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @Test
    fun theTestWalksFromStartToTheResult() {
        val app = launchWithHearingCloud()
        // The user opens personal sound's full screen (its sheet's OK: PeldeVexActivity's profile): a new user's onboarding shows the create-hearing-ID card, whose button opens the test.
        val ui: Fragment = io.mimi.sdk.profile.MimiProfileFragment()
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ui).commitNow()
        var create: View? = null
        assertTrue(app.until { create = ui.view?.findViewWithTag("createHearingIdCta"); create?.isShown == true })
        create!!.performClick()
        var intent: Intent? = null
        assertTrue(app.until { intent = shadowOf(app.activity).nextStartedActivityForResult?.intent; intent != null })
        val activity = Robolectric.buildActivity(TestFlowActivity::class.java, intent).setup().get()
        // The phone's built-in microphone, which the test's noise monitoring listens with (the fragment's
        // context is the activity). The builder maps types through the output table, so the port gets the input type.
        val mic = AudioDeviceInfoBuilder.newBuilder().build()
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(mic, "mPort"), "mType", AudioSystem.DEVICE_IN_BUILTIN_MIC)
        val audio = shadowOf(activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        audio.addInputDevice(mic, false)
        // The user's headphones: without them each step's interruption manager holds the run in BLUETOOTH_DISCONNECTED.
        audio.addOutputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build(), false)
        assertTrue("no step shown", app.until { runCatching { activity.flowCoordinator!!.currentStep() }.isSuccess })
        val coordinator = activity.flowCoordinator!!
        val seen = mutableListOf<String>()
        val clock = shadowOf(Looper.getMainLooper())
        while (seen.lastOrNull() != "TestCompletedPresenter") {
            val step = coordinator.currentStep()
            seen += step.javaClass.simpleName
            assertTrue(seen.last(), app.until { activity.supportFragmentManager.findFragmentByTag(step.hashCode().toString())?.view != null })
            val button = when (step) {
                is PracticeTestStep -> step.contentSection.practiceTestButtonProgressBinding.view
                is DallaLinFlowStep -> step.contentSection.practiceTestBinding.testButton
                else -> null
            }
            if (button != null) {
                tap(button)
                // At each frequency: heard at 40 and 30 dB, missed at 20, heard at 25: 25 dB.
                var tone = 0
                while (coordinator.currentStep() === step && tone < 100) {
                    app.idle()
                    if (tone++ % 4 != 2) tap(button)
                    clock.idleFor(Duration.ofMillis(HTENativeWrapper.TONE_MS))
                }
            } else if (seen.last() != "TestCompletedPresenter") {
                coordinator.navigate(FlowLocations.NEXT)
            }
            // The step's own timers (the result's 2 s on screen) run while the clock goes on.
            assertTrue(seen.last(), app.until(20_000) { activity.isFinishing || coordinator.currentStep() !== step || clock.idleFor(Duration.ofMillis(100)).let { false } })
        }
        assertEquals(listOf("HeadphoneCheckFlow", "HeadphoneSetupPresenter", "MicrophonePermissionStep", "RalroTraStep", "SpeakerCheckStep",
            "PracticeTestStep", "TipStep", "DallaLinFlowStep", "ButtonStep", "DallaLinFlowStep", "TestCompletedPresenter"), seen)
        val latest = app.await { AnalyticsProvider.userController().latestTestResultsSource.latestTestResults() }.ptt!!
        assertEquals(listOf(HearingGrade(1), HearingGrade(1)), latest.resultsPerEar.map { it.hearingGrade })
        // Back on the profile, the PTT results card opens the result's audiogram.
        val profile = PersonalizedFragment()
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        val card = profile.childFragmentManager.findFragmentById(R.id.personalized_ptt_results_card)!!.requireView()
        assertTrue(app.until { card.isShown && card.height > 0 })
        card.performClick()
        var chart: PTTBrararenView? = null
        assertTrue(app.until { chart = profile.childFragmentManager.fragments.firstNotNullOfOrNull { (it as? DialogFragment)?.dialog?.findViewById<PTTResultsView>(R.id.pttResultsView) }?.binding?.lineChart; chart?.isShown == true })
        val ears = latest.resultsPerEar.associate { it.ear to it.brararen }
        assertEquals(listOf(ears[EarType.LEFT], ears[EarType.RIGHT]), listOf(chart!!.leftEarData, chart!!.rightEarData))
        assertEquals(setOf(25.0), (chart!!.leftEarData + chart!!.rightEarData).map { it.threshold }.toSet())
    }
}
