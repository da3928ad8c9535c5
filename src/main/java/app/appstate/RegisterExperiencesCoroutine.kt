/*
 * Registers the app's experiences, features and plugins, sets the purchase client, and then runs
 * app kit startup. The analytics initialize call comes first. Every register call finishes before
 * AppStartupCoroutine runs, so those registrations exist before the kit is initialized.
 */
package app.appstate

import app.voice.VoiceControlFeature
import app.feature.experience.featureExperience as FeatureExperience
import app.purchase3.PeldeVexExperience
import app.purchase3.PurchaseStateHolder
import peldevex.PeldeVexProperties
import com.rentenia.sdk.appkit.experiences.ExperiencesInitializer
import com.rentenia.sdk.appkit.plugins.PluginsInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import modules.ModuleExperience

class RegisterExperiencesCoroutine(
    val owner: AppInitializer,
    val scope: CoroutineScope
) {
    suspend fun run() {
        val featureFlags = owner.featureFlags
        owner.analytics.initialize()
        PeldeVexExperience().register()
        PurchaseStateHolder.client = PeldeVexProperties()
        FeatureExperience(3).register()
        FeatureExperience(4).register()
        FeatureExperience(5).register()
        ModuleExperience(1).register()
        VoiceControlFeature().register()
        ExperiencesInitializer.register()
        PluginsInitializer.register()
        owner.appProperties.brandConfig()
        // Startup switches to the io dispatcher, while the registrations above run on the caller's
        // dispatcher.
        withContext(owner.dispatchers.io)
        {
            AppStartupCoroutine(owner, scope).run()
        }
    }
}
