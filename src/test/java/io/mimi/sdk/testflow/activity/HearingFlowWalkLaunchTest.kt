package io.mimi.sdk.testflow.activity

import core.launchWithHearingCloud
import flow2.FlowLocations
import io.mimi.hte.HteAnswersLaunchTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testflow.profile.TestFlowContract

/**
 * G1: with the hearing cloud's stand-in, the test flow loads its configuration, builds its steps
 * and shows each screen in turn (the flow coordinator's own forward navigation) up to the step
 * before the practice test, whose microphone monitoring needs an input device that the host does not have yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HteAnswersLaunchTest.AudioOutput::class])
class HearingFlowWalkLaunchTest {

    @Test
    fun theTestScreensWalkFromStartToThePracticeTest() {
        val app = launchWithHearingCloud()
        val intent = TestFlowContract(app.activity).createIntent(app.activity, Unit)
        val activity = Robolectric.buildActivity(TestFlowActivity::class.java, intent).setup().get()
        val seen = mutableListOf<String>()
        assertTrue("no step shown", app.until {
            runCatching { activity.flowCoordinator!!.currentStep() }.isSuccess
        })
        val coordinator = activity.flowCoordinator!!
        while (seen.lastOrNull() != "ToneNoiseAdjustStep") {
            val step = coordinator.currentStep()
            seen += step.javaClass.simpleName
            assertTrue(app.until { activity.supportFragmentManager.findFragmentByTag(step.hashCode().toString())?.view != null })
            if (seen.last() == "ToneNoiseAdjustStep") break
            coordinator.navigate(FlowLocations.NEXT)
            app.until { coordinator.currentStep() !== step }
        }
        assertEquals(listOf("HeadphoneCheckFlow", "IntroductionStep", "RalroTraStep", "ToneNoiseAdjustStep"), seen)
    }
}
