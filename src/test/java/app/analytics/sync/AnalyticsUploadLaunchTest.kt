package app.analytics.sync

import android.content.Context
import androidx.room.coroutines.createFlow
import app.analytics.query.AnalyticsQuery
import app.analytics2.AnalyticsTracker
import app.build.AppConfig
import app.build.CoroutineDispatchers
import app.di3.ServiceComponent2
import app.preferences.OnboardingPreferences
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsDaoImpl
import com.rentenia.earbuds.presentation.main.LaunchedApp
import dagger.hilt.internal.GeneratedComponentManager
import devices.EnabledControl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourceManager
import servers.analytics.AnalyticsServer

/**
 * L6: after the analytics opt-in (stored as AnalyticsController.enableAnalytics stores it), the
 * app's start queues its app-open event (the process lifecycle's AppLifecycleObserver), and the
 * app's analytics tracker uploads what is queued to the integrator's stand-in. The brand in use keeps
 * advanced analytics off (its spec's DisabledControl), so the upload runs with it on; the Firebase
 * installation id and push token come from Play services, the host's part.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsUploadLaunchTest {

    @Test
    fun optedInAppOpenReachesTheIntegrator() = runBlocking {
        AnalyticsServer.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("analytics", Context.MODE_PRIVATE)
            .edit().putBoolean("IS_ANALYTICS_ENABLED", true).commit()
        val app = LaunchedApp()
        val c = (app.activity.application as GeneratedComponentManager<*>).generatedComponent() as ServiceComponent2
        val repository = c.deviceRegistry.get() as AdvancedAnalyticsRepository
        val dao = repository.dao as AdvancedAnalyticsDaoImpl
        val queued = { runBlocking { repository.toEntities(createFlow(dao.__db, false, arrayOf("event_items"), AnalyticsQuery(dao, 7)).first()) } }
        assertTrue(app.until { queued().isNotEmpty() })

        val tracker = AnalyticsTracker(repository, c.onboardingPreferences.get() as OnboardingPreferences, c.coroutineDispatchers.get() as CoroutineDispatchers,
            c.appStateStore.get() as ResourceManager, c.appConfig.get() as AppConfig, c.createPermissionHelper())
        tracker.installationId = "fid-1"
        tracker.pushToken = "push-1"
        tracker.upload(EnabledControl(), queued())

        val posted = AnalyticsServer.posted("/mobile/event/v1").single()
        assertTrue(posted, posted.contains("\"app-open\"") && posted.contains("\"fid-1\""))
        assertTrue(queued().isEmpty())
    }
}
