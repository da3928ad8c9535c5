/*
 * Builds the settings view model from the app's Hilt component graph, sends a contact message and
 * runs the one-off action the view model emits against the application context. The first test
 * checks the resulting SENDTO mail intent's target, subject and body. The second makes Robolectric
 * refuse activities that nothing resolves, then checks that nothing is started and that running
 * the action throws nothing.
 */
package app.earbuds.control

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di3.ActivityRetainedComponent
import app.di3.ServiceComponent2
import app.di3.ViewModelComponentImpl
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K8: the settings contact dialog's message goes out as a feedback e-mail (mail app opened with subject and text). */
@RunWith(RobolectricTestRunner::class)
class OpenDeviceFeedbackEmailTest {

    @Test
    fun contactMessageOpensTheMailApp() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as ServiceComponent2
        // A view model component is put together by hand over the application's singleton
        // component, and its map gives the provider for SettingsViewModel.
        val vm = ViewModelComponentImpl(component, ActivityRetainedComponent(component), SavedStateHandle(), RetainedLifecycleImpl())
            .hiltViewModelMap[SettingsViewModel::class.java]!!.get() as SettingsViewModel
        val actions = mutableListOf<(Context) -> Unit>()
        // Each emitted event is a function that needs a Context; it is collected so the test can
        // run it itself.
        vm.events.observeForever { actions += it }

        vm.sendContactMessage("Left bud crackles")
        // Polls up to 300 times, idling the main looper and sleeping 20 ms, so work that finishes
        // on other threads can post the event; idling stops once one arrives.
        repeat(300) { if (actions.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        actions.single()(app)

        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only the start is checked: the message followed by a blank line, whatever comes after
        // it.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Left bud crackles\n\n"))
    }

    @Test
    fun contactMessageWithoutAMailAppLeavesTheScreenRunning() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as ServiceComponent2
        val vm = ViewModelComponentImpl(component, ActivityRetainedComponent(component), SavedStateHandle(), RetainedLifecycleImpl())
            .hiltViewModelMap[SettingsViewModel::class.java]!!.get() as SettingsViewModel
        val actions = mutableListOf<(Context) -> Unit>()
        vm.events.observeForever { actions += it }
        shadowOf(app).checkActivities(true) // no activity resolves the mail intent

        vm.sendContactMessage("Left bud crackles")
        repeat(300) { if (actions.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        actions.single()(app)

        assertNull(shadowOf(app).nextStartedActivity)
    }
}
