package app.analytics.sync

import analytics2.AnalyticsReporter
import android.content.Context
import app.analytics4.CreateEventCommand
import app.analytics4.EventItem
import app.di3.ServiceComponent2
import app.events.AdvancedAnalyticsGate
import com.rentenia.earbuds.presentation.main.LaunchedApp
import dagger.hilt.internal.GeneratedComponentManager
import devices.DeviceProfile
import devices.EnabledControl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.analytics.AnalyticsServer

/**
 * L6: after the analytics opt-in (stored as AnalyticsController.enableAnalytics stores it), the
 * started app's analytics repository posts an event to the integrator's stand-in. The default brand
 * keeps advanced analytics switched off (its spec's DisabledControl), so the post runs with it on.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsUploadLaunchTest {

    @Test
    fun optedInEventReachesTheIntegrator() = runBlocking {
        AnalyticsServer.start()
        val app = LaunchedApp()
        val application = app.activity.application
        val component = (application as GeneratedComponentManager<*>).generatedComponent() as ServiceComponent2
        application.getSharedPreferences("analytics", Context.MODE_PRIVATE).edit().putBoolean("IS_ANALYTICS_ENABLED", true).commit()
        assertTrue(AdvancedAnalyticsGate(component.featureFlagsProvider.get() as AnalyticsReporter, component.appProperties.get() as DeviceProfile).isEnabled())

        val repository = component.deviceRegistry.get() as AdvancedAnalyticsRepository
        val item = EventItem("", "app-open", mapOf("app-name" to "Earbuds"), "1767225600000")
        repository.handleEvent(EnabledControl(), CreateEventCommand(profileId = "fid-1", productName = "", region = null, item = item))

        val posted = AnalyticsServer.posted("/mobile/event/v1").single()
        assertTrue(posted, posted.contains("\"app-open\"") && posted.contains("\"fid-1\""))
    }
}
