/*
 * Tests how MainViewModel turns an intent's type and featureId extras into the redirection target
 * it publishes. Each target is compared by its class name and printed form.
 */
package app.connect

import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RedirectFromIntentTest {

    /**
     * An extra is added only when its value is non-null, so a null type or featureId leaves that
     * extra absent rather than set to null.
     */
    private fun intent(type: String?, featureId: String? = null) = Intent().apply {
        type?.let { putExtra("type", it) }
        featureId?.let { putExtra("featureId", it) }
    }

    /** Kind of the published target and how it prints, e.g. "FeatureKey Feature(id=eq)". */
    private fun MainViewModel.target() = redirections.value.let { "${it::class.java.simpleName} $it" }

    @Test
    fun intentTypeSelectsTheRedirectionTarget() = runBlocking {
        val vm = MainViewModel()
        vm.redirect(intent("home_feature", "eq"))
        assertEquals("FeatureKey Feature(id=eq)", vm.target())
        vm.redirect(intent("upgrade_feature", "anc"))
        assertEquals("FeatureId Feature(id=anc)", vm.target())
        // a campaign redirect takes its id from the featureId extra
        vm.redirect(intent("upgrade_campaign", "spring"))
        assertEquals("CampaignId Campaign(id=spring)", vm.target())
        vm.redirect(intent("home"))
        assertEquals(ShowDashboardName, vm.target().substringBefore(' '))
    }

    @Test
    fun missingFeatureIdFallsBackAndUnknownTypeKeepsTheTarget() = runBlocking {
        val vm = MainViewModel()
        // Without a featureId, upgrade_campaign publishes NavigateBackEvent and home_feature
        // publishes the dashboard event instead of a feature target.
        vm.redirect(intent("upgrade_campaign"))
        assertEquals("NavigateBackEvent", vm.target().substringBefore(' '))
        vm.redirect(intent("home_feature"))
        assertEquals(ShowDashboardName, vm.target().substringBefore(' '))
        // An unknown type and a missing type both leave the dashboard target published before them
        // unchanged.
        vm.redirect(intent("somewhere_else", "eq"))
        vm.redirect(intent(null, "eq"))
        assertEquals(ShowDashboardName, vm.target().substringBefore(' '))
    }

    private companion object {
        const val ShowDashboardName = "ShowDashboardEvent"
    }
}
