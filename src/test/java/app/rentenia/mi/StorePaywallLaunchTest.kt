package app.rentenia.mi

import app.crosssell7.StoreEventsDependencies
import app.crosssell7.StoreScopeDependencies
import app.experiences.integrator.ExperienceSheetLauncher
import app.feature.experience.InfoSupportExperience
import app.store.events.DispatchInwardEventUseCase
import app.store.preload.StoreManager
import com.rentenia.earbuds.presentation.main.LaunchedApp
import dispatcherimpl.DefaultCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * StoreFeature through the app's start: the kit's start registers the store experience and the
 * experiences integrator sets it up (the store module handed to the store session), so the paywall
 * sheet of a locked feature is built (before, restartPreload threw "Not initialized! Call
 * initialize() first"). The sheet is not shown: see tests-r9.md, fault 1 (BaseComposeFragment).
 */
@RunWith(RobolectricTestRunner::class)
class StorePaywallLaunchTest {

    @Test
    fun lockedFeaturePaywallFindsTheStore() {
        val app = LaunchedApp()
        assertTrue("the store was not set up at start", app.until { StoreManager.initializedFlow.value })

        val scope = CoroutineScope(Dispatchers.Main)
        val dispatchers = DefaultCoroutineDispatchers()
        val sheets = ExperienceSheetLauncher(
            StoreEventsDependencies(scope, dispatchers, DispatchInwardEventUseCase(null)),
            StoreScopeDependencies(scope, dispatchers),
        )
        val id = InfoSupportExperience.INFO_SUPPORT_ID
        val sheet = sheets.openExperienceSheet(id, false, null, null)

        assertEquals(id, sheet.pendingEventId)
        assertSame(sheet.fragment, StoreManager.store.detailFragment)
        assertNotNull("no offering preload started", StoreManager.job)
    }
}
