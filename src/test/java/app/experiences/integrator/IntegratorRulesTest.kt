package app.experiences.integrator

import android.content.Context
import app.context.ApplicationContextDataSource
import app.di12.AppContainer
import app.experience.ExperienceHolder
import app.experiences.model.ExperienceEntry
import app.experiences.model.ExperienceManifest
import app.experiences.model.ExperienceManifestState.Completed
import app.experiences.model.ExperienceManifestState.Pending
import app.experiences3.ExperiencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The integrator's rules: which listed experiences count as accessible, and a failed set-up is retried. */
@RunWith(RobolectricTestRunner::class)
class IntegratorRulesTest {

    private class Flaky : TestPlugin("f.flaky") {
        override suspend fun initialize(context: Context) { if (++initialized == 1) throw IllegalStateException("no manifest yet") }
        override val isReady get() = initialized > 1
    }

    private val flaky = Flaky()

    @After
    fun clear() {
        ExperienceHolder.registry.features.remove(flaky)
        AppContainer.appKit.removeFeature(flaky.featureId)
    }

    @Test
    fun onlyEnabledPendingOrCompletedManifestsAreAccessible() {
        fun entry(id: String, state: app.experiences.model.ExperienceManifestState) = ExperienceEntry(id, ExperienceManifest(state))
        val kept = ExperiencesIntegrator.filterAccessible(
            listOf(entry("a", Pending(false)), entry("b", Pending(true)), entry("c", Completed(false))))
        assertEquals(listOf("b", "c"), kept.map { it.getId() })
    }

    @Test
    fun pluginWhoseSetUpFailedIsSetUpOnTheNextInitialize() = runBlocking {
        val ctx = RuntimeEnvironment.getApplication()
        bought(flaky)
        PurchasedExperiencesStore.context = ctx
        val integrator = ExperiencesIntegrator(ExperiencesRepository(), AppContainer.appKit.dispatchers(),
            ApplicationContextDataSource(ctx), CoroutineScope(Dispatchers.Unconfined))

        integrator.initialize()
        assertTrue(integrator.getInitializedPlugins().none { it.getId() == flaky.featureId })
        integrator.initialize()
        assertEquals(2, flaky.initialized)
        assertTrue(integrator.getInitializedPlugins().any { it.getId() == flaky.featureId })
    }
}
