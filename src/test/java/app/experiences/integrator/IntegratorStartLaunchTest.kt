package app.experiences.integrator

import app.experiences.model.IntegratorLoaded
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The experiences integrator, started by the app's start (AppStartupCoroutine ->
 * ExperiencesIntegratorStarter): a purchase stored on the phone ("experiences" / "purchased_ids")
 * whose feature is registered is installed, listed and set up (its initialize runs), and the
 * integrator reaches its last step (IntegratorLoaded).
 */
@RunWith(RobolectricTestRunner::class)
class IntegratorStartLaunchTest {

    @Test
    fun startSetsUpTheStoredPurchases() {
        val bought = bought(TestPlugin("f.bought"))

        val app = LaunchedApp()
        assertTrue("the integrator did not reach its last step",
            app.until { IntegratorStates.state.value === IntegratorLoaded })

        val integrator = ExperiencesIntegratorStarter.integrator!!
        assertTrue(bought.featureId in integrator.purchasedIds.orEmpty())
        assertEquals(1, bought.initialized)
        assertTrue(integrator.getInitializedPlugins().any { it.getId() == bought.featureId })
    }
}
