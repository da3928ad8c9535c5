package app.appstate

import app.appkit2.Environment2
import app.appkit2.FeatureId
import app.di12.ExperienceKit
import app.experiences.integrator.AppExperienceLauncher
import app.feature.experience.InfoSupportExperience
import app.packages.ExperienceFeatures
import app.rentenia.mi.AppDependencies
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A1: the application's start-up list (ComponentProvider's initializers, run by WhiteLabelApp)
 * ends with AppInitializer: it registers the experiences (personal sound, the feature and module
 * experiences, ExperiencesInitializer's list), starts the app kit with its UI config and registers
 * the experience scope that opens a tapped feature.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartLaunchTest {

    @Test
    fun startRegistersTheExperiencesAndStartsTheKit() {
        val app = LaunchedApp()
        assertTrue("start-up did not reach AppStartupCoroutine",
            app.until { runCatching { AppDependencies.sharedScope }.isSuccess })

        assertTrue(AppDependencies.sharedScope is AppExperienceLauncher)
        val ids = ExperienceFeatures.getFeatures().map { it.id }
        for (id in listOf(FeatureId.PERSONAL_SOUND.id, FeatureId.TOUCH_CONTROL.id, InfoSupportExperience.INFO_SUPPORT_ID)) {
            assertTrue("$id not registered: $ids", id in ids)
        }
        // The production brand build starts the kit against the production environment.
        val settings = ExperienceKit.controller.getConfigSettings().configHolder
        assertEquals(Environment2.PROD, settings.config?.environment)
        assertNotNull(settings.settings)
    }
}
