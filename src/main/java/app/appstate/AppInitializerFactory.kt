package app.appstate

import analytics.AnalyticsController
import analytics2.AnalyticsReporter
import android.content.Context
import app.analytics.ReporterAnalyticsTracker
import app.bluetooth.ExperienceLibraryManager
import app.build.AppConfig
import app.di3.ServiceComponent2
import app.experience.storage.FeatureToggleStore
import app.features.FeatureFlags
import devices.DeviceProfile
import dispatchers.CoroutineDispatchers

/**
 * Builds the start-up step [AppInitializer] (the registration of the experiences and the app kit's
 * start) from the application component, for the start-up list that WhiteLabelApp runs
 * (ComponentProvider 66). Its parts: the app's dispatchers, build config and device profile; the
 * one experience-library manager of the application (74); the app state store's analytics-tracker
 * view ([ServiceComponent2.createAnalyticsTracker]); the analytics facade and a tracker over the
 * app's analytics reporter (8); no feature flags set; the voice-control auto-start switch in its
 * own preferences file.
 */
internal fun createAppInitializer(component: ServiceComponent2, context: Context): AppInitializer {
    val reporter = component.featureFlagsProvider.get() as AnalyticsReporter
    return AppInitializer(
        component.coroutineDispatchers.get() as CoroutineDispatchers,
        component.appConfig.get() as AppConfig,
        component.appProperties.get() as DeviceProfile,
        context,
        component.bluetoothStatusSource.get() as ExperienceLibraryManager,
        component.createAnalyticsTracker(),
        AnalyticsController(reporter),
        FeatureFlags(),
        ReporterAnalyticsTracker(reporter),
        FeatureToggleStore(context.getSharedPreferences("feature_toggles", Context.MODE_PRIVATE)),
    )
}
