package app.experiences.integrator

import android.content.Context
import androidx.fragment.app.Fragment
import app.experience.ExperienceHolder
import app.experiences.model.IntegratorLoaded
import app.feature.BaseFeature
import com.rentenia.earbuds.presentation.main.LaunchedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The experiences integrator, started by the app's start (AppStartupCoroutine ->
 * ExperiencesIntegratorStarter): a purchase stored on the phone ("experiences" / "purchased_ids")
 * whose feature is registered is installed, listed and set up (its initialize runs), and the
 * integrator reaches its last step (IntegratorLoaded).
 */
@RunWith(RobolectricTestRunner::class)
class IntegratorStartLaunchTest {

    private class Bought : BaseFeature() {
        @Volatile var initialized = 0
        override val featureId = "f.bought"
        override suspend fun getFeatureUi(): Fragment? = null
        override suspend fun initialize(context: Context) { initialized++ }
        override suspend fun isAvailable() = true
        override val isReady get() = initialized > 0
        override fun destroy() {}
        override fun stopPlayer() {}
        override fun getPlaylistItems() = emptyList<Any>()
        override fun getQueue() = emptyList<Any>()
        override fun getImageUrl() = ""
        override fun getIconUrl() = ""
    }

    @Test
    fun startSetsUpTheStoredPurchases() {
        val bought = Bought()
        ExperienceHolder.registry.features.add(bought)
        RuntimeEnvironment.getApplication().getSharedPreferences("experiences", Context.MODE_PRIVATE)
            .edit().putStringSet("purchased_ids", setOf(bought.featureId)).commit()

        val app = LaunchedApp()
        assertTrue("the integrator did not reach its last step",
            app.until { IntegratorStates.state.value === IntegratorLoaded })

        val integrator = ExperiencesIntegratorStarter.integrator!!
        assertTrue(bought.featureId in integrator.purchasedIds.orEmpty())
        assertEquals(1, bought.initialized)
        assertTrue(integrator.getInitializedPlugins().any { it.getId() == bought.featureId })
    }
}
