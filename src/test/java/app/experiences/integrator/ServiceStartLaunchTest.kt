package app.experiences.integrator

import android.content.ComponentName
import android.content.Context
import androidx.fragment.app.Fragment
import app.experience.ExperienceHolder
import app.feature.BaseFeature
import app.plugins.FlowBacked
import app.rentenia.mi.ServiceBinder
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.sdk.appkit.RenteniaService
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * F3 through the started app: a bought plug-in that reports events needs the kit's service, so the
 * experiences integrator starts RenteniaService (its voice-detection foreground service) and binds
 * it; once bound, the plug-in hears that the service started.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceStartLaunchTest {

    /** A bought plug-in that reports one event and records the service it is told of. */
    private class Detector : BaseFeature(), FlowBacked, ExperienceLoader {
        @Volatile var service: RenteniaService? = null
        override val featureId = "f.detector"
        override suspend fun getFeatureUi(): Fragment? = null
        override suspend fun initialize(context: Context) {}
        override suspend fun isAvailable() = true
        override val isReady get() = true
        override fun destroy() {}
        override fun stopPlayer() {}
        override fun getPlaylistItems() = emptyList<Any>()
        override fun getQueue() = emptyList<Any>()
        override fun getImageUrl() = ""
        override fun getIconUrl() = ""
        override fun events() = flowOf(Unit)
        override suspend fun prepareExperience() {}
        override suspend fun loadExperience() {}
        override fun notifyServiceStarted(context: RenteniaService) { service = context }
        override fun notifyServiceStopped() {}
    }

    @Test
    fun pluginWithEventsStartsTheServiceAndHearsOfIt() {
        val context = RuntimeEnvironment.getApplication()
        val detector = Detector().also { ExperienceHolder.registry.features.add(it) }
        context.getSharedPreferences("experiences", Context.MODE_PRIVATE)
            .edit().putStringSet("purchased_ids", setOf(detector.featureId)).commit()
        val running = RenteniaService()
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, RenteniaService::class.java), ServiceBinder(running))

        val app = LaunchedApp()
        assertTrue("the plug-in did not hear of the service", app.until { detector.service != null })
        val started = generateSequence { shadowOf(context).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.toString(), RenteniaService::class.java.name in started)
    }
}
