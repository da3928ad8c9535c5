/*
 * Bundles the dependencies needed at app start and, as an IxmeLinInitializer.SuspendAction,
 * performs experience registration when initialize is called with a coroutine scope. That call
 * hands a block to retryWithBackoff. The block wraps this object in a
 * RegisterExperiencesCoroutine, which registers experiences and then runs AppStartupCoroutine on
 * the io dispatcher.
 */
package app.appstate

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import app.analytics.AnalyticsTracker
import app.build.AppConfig
import app.coroutines.CoroutineDispatchers
import app.device.DeviceStateProvider
import app.bluetooth.ExperienceLibraryManager as ExperienceController
import app.experience.ui.retryWithBackoff
import app.features.FeatureFlags
import devices.DeviceProfile
import analytics.AnalyticsController as ShortcutProvider
import app.experience.storage.FeatureToggleStore

class AppInitializer internal constructor(
    val dispatchers: CoroutineDispatchers,
    val appConfig: AppConfig,
    val appProperties: DeviceProfile,
    val appContext: Context,
    val experienceLibraryManager: ExperienceController,
    val eventBus: DeviceStateProvider,
    val analytics: ShortcutProvider,
    val featureFlags: FeatureFlags,
    val eventSink: AnalyticsTracker,
    internal val voiceControlPreferences: FeatureToggleStore
) : IxmeLinInitializer.SuspendAction {
    override suspend fun initialize(scope: CoroutineScope) {
        retryWithBackoff(
            3,
            100L,
            300L,
            2.0
        ) {
            // Each run of this block creates a new RegisterExperiencesCoroutine tied to the same
            // scope, so nothing from an earlier run is reused.
            RegisterExperiencesCoroutine(this@AppInitializer, scope).run()
        }
    }
}
