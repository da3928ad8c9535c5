package app.experiences.integrator

import android.content.ComponentName
import app.plugins.FlowBacked
import app.rentenia.mi.ServiceBinder
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import core.dashboardBought
import com.rentenia.sdk.appkit.RenteniaService
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * F3 from the README's start with the stand-in headset: a plug-in bought on the store account that
 * reports events needs the kit's service, so the experiences integrator starts RenteniaService (its
 * voice-detection foreground service) and binds it; once bound, the plug-in hears that the service started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class ServiceStartLaunchTest {

    /** A bought plug-in that reports one event and records the service it is told of. */
    private class Detector : TestPlugin(CHAT), FlowBacked, ExperienceLoader {
        @Volatile var service: RenteniaService? = null
        override fun events() = flowOf(Unit)
        override suspend fun prepareExperience() {}
        override suspend fun loadExperience() {}
        override fun notifyServiceStarted(context: RenteniaService) { service = context }
        override fun notifyServiceStopped() {}
    }

    @Test
    fun pluginWithEventsStartsTheServiceAndHearsOfIt() {
        val context = RuntimeEnvironment.getApplication()
        val detector = registered(Detector())
        val running = RenteniaService()
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, RenteniaService::class.java), ServiceBinder(running))

        val app = dashboardBought(CHAT)
        assertTrue("the plug-in did not hear of the service", app.until { detector.service != null })
        val started = generateSequence { shadowOf(context).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.toString(), RenteniaService::class.java.name in started)
    }
}
