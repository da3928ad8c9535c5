/*
 * Checks the filter ExperiencesIntegrator applies to listed experiences: here a pending manifest
 * passes only when its flag is true, while a completed one passes even with false.
 */
package app.experiences.integrator

import app.experiences.model.ExperienceEntry
import app.experiences.model.ExperienceManifest
import app.experiences.model.ExperienceManifestState.Completed
import app.experiences.model.ExperienceManifestState.Pending
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The integrator's rules: which listed experiences count as accessible (IntegratorStartLaunchTest: a failed set-up is retried). */
@RunWith(RobolectricTestRunner::class)
class IntegratorRulesTest {

    @Test
    fun onlyEnabledPendingOrCompletedManifestsAreAccessible() {
        // Builds an entry whose manifest carries only the given state.
        fun entry(id: String, state: app.experiences.model.ExperienceManifestState) = ExperienceEntry(id, ExperienceManifest(state))
        // Input order is kept: b comes before c, and a is dropped.
        val kept = ExperiencesIntegrator.filterAccessible(
            listOf(entry("a", Pending(false)), entry("b", Pending(true)), entry("c", Completed(false))))
        assertEquals(listOf("b", "c"), kept.map { it.getId() })
    }
}
