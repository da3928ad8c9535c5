package app.marketplace

import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.sdk.store.ui.store.StoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui2.BundleUi
import ui2.ExperienceUi

/**
 * D7: a bundle opened in the store tab's browse screen (MarketViewModel.onBundleClicked: its
 * bundle-selected event through the first-commit StoreEventCollector) opens that bundle's paywall
 * in the app's graph (action store_open_bundle_detail), with the bundle and its first experience.
 */
@RunWith(RobolectricTestRunner::class)
class StoreBundleLaunchTest {

    @Test
    fun openingABundleNavigatesToItsPaywall() {
        val app = LaunchedApp()
        app.go(R.id.storeFragment)
        var store: StoreFragment? = null
        assertTrue("the store tab did not attach its browse screen", app.until {
            store = app.top().childFragmentManager.findFragmentByTag("rentenia_store") as? StoreFragment
            store?.isResumed == true
        })

        val bundle = BundleUi("b.sound", false, "Sound", "", "", false, false, null,
            listOf(ExperienceUi("e.first", null, null, "", ""), ExperienceUi("e.second", null, null, "", "")),
            "b.sound.premium", null, false, "Publisher", null, null, 0, null)
        store!!.viewModel.onBundleClicked(bundle)

        assertTrue("the bundle's paywall was not opened",
            app.until { app.nav.currentDestination?.id == R.id.storePaywallFragment })
        val args = app.nav.currentBackStackEntry!!.arguments!!
        assertEquals("b.sound", args.getString("bundleId"))
        assertEquals("b.sound.premium", args.getString("premiumBundleId"))
        assertEquals("e.first", args.getString("targetFeatureId"))
    }
}
