package io.mimi.sdk.testflow.activity

import app.experiences.integrator.ExperiencesIntegratorStarter
import app.experiences.integrator.getId
import core.bindPersonalSoundHeadset
import core.launchWithPersonalSoundBought
import core.AnalyticsProvider
import core.CoreServices
import core.HearingCore
import core.SdkCore
import dallalin.DallaLinFailedEvent
import descriptor.PersonalSoundDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testflow.profile.TestFlowContract

/**
 * G1: the hearing test reached through the program's own path behind the purchase gate. The test
 * buys personal sound (core.launchWithPersonalSoundBought); on a headset offering
 * personal sound the bind has the experiences integrator set the experience up and prepare it
 * (initialize, then the app session's prepareAll), and the prepare step starts the hearing SDK
 * (core.HearingCore). The test flow's intent (TestFlowContract) then opens TestFlowActivity, whose
 * configuration load ends on its own error path (no user signed in: no hearing cloud here).
 */
@RunWith(RobolectricTestRunner::class)
class HearingTestLaunchTest {

    @Test
    fun purchasedPersonalSoundStartsTheSdkAndTheTestFlowLoadEndsOnItsErrorPath() {
        val app = launchWithPersonalSoundBought()

        // A headset offering personal sound (the guest device's);
        // its bind has the integrator set up the purchased experience again.
        bindPersonalSoundHeadset()
        val integrator = ExperiencesIntegratorStarter.integrator!!
        assertTrue(integrator.getInitializedPlugins().any { it.getId() == PersonalSoundDescriptor.id })
        assertNotNull("the SDK did not start", HearingCore.core)
        // What the start registers (each read throws UninitializedPropertyAccessException if not).
        assertNotNull(AnalyticsProvider.userController())
        assertNotNull(AnalyticsProvider.presetStore)
        assertNotNull(CoreServices.instance.headphonesApi())
        assertNotNull(SdkCore.testsController.api)

        val intent = TestFlowContract(app.activity).createIntent(app.activity, Unit)
        val controller = Robolectric.buildActivity(TestFlowActivity::class.java, intent)
        val events = mutableListOf<Any?>()
        val collecting = CoroutineScope(Dispatchers.Main.immediate)
        collecting.launch { controller.get().viewModel.sharedFlow.collect { events += it } }
        controller.setup()
        assertTrue("the configuration load emitted nothing", app.until { events.isNotEmpty() })
        collecting.cancel()

        val failed = events.single() as DallaLinFailedEvent
        assertEquals("The user seems not to be authenticated.", failed.failure.message)
        assertNull(controller.get().viewModel.state.value.initializationConfig)
        // The screen does nothing with a failed load, so its loading screen stays.
        assertNotNull(controller.get().supportFragmentManager
            .findFragmentByTag("io.mimi.sdk.testflow.fragment.TestFlowInitializationFragment"))
    }
}
