package app.appstate

import com.rentenia.sdk.appkit.experiences.ExperiencesInitializer
import com.rentenia.sdk.appkit.plugins.PluginsInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RegisterExperiencesCoroutine(
    val owner: AppInitializer,
    val scope: CoroutineScope
) {
    /**
     * Registrations run on the caller's dispatcher; only the startup step switches to the io
     * dispatcher.
     */
    suspend fun run() {
        val featureFlags = owner.featureFlags
        owner.analytics.initialize()
        he.c_2().register()
        he.b_2.e = ne.b_2()
        Ab.c_2(3).register()
        Ab.c_2(4).register()
        Ab.c_2(5).register()
        Mf.c_2(1).register()
        ExperiencesInitializer.register()
        PluginsInitializer.register()
        owner.appProperties.brandConfig()
        // run() suspends until AppStartupCoroutine finishes on the io dispatcher.
        withContext(owner.dispatchers.io)
        {
            AppStartupCoroutine(owner, scope).run()
        }
    }
}
