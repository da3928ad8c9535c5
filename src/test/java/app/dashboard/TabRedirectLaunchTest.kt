package app.dashboard

import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.MainActivity
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.headsetNearby
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.toDashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A2 on the dashboard's tabs: with the stand-in headset connected and the dashboard showing, an
 * upgrade_feature intent delivered to the running app selects the tab that NavigationRedirectJob
 * names for it (0x7f0a061a, the store).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class TabRedirectLaunchTest {

    @Test
    fun upgradeFeatureIntentSelectsTheStoreTab() {
        val headset = headsetNearby()
        val app = LaunchedApp()
        // toDashboard reports whether the dashboard was reached; on failure the message names the
        // fragment on top.
        assertTrue("not on the dashboard: ${app.top()}", app.toDashboard(headset))
        val dashboard = app.top() as DashboardFragment
        val bar = dashboard.binding.bottomNavigation
        // This is a precondition: the bar starts on menu_item_settings, so the later assertion
        // shows a change of tab.
        assertEquals(R.id.menu_item_settings, bar.selectedItemId)

        val intent = Intent(app.activity, MainActivity::class.java)
            .putExtra("type", "upgrade_feature").putExtra("featureId", "e.focus")
        // The intent goes through onNewIntent of the activity already running rather than starting
        // a new one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, intent)

        assertTrue("the store tab was not selected", app.pass { bar.selectedItemId == 2131363354 })
        // Both the bar's selection and the nav controller's destination must equal the same id, so
        // a highlighted item without navigation fails, and so does navigation without a highlight.
        assertEquals(2131363354, dashboard.getNavController().currentDestination?.id)
    }
}
