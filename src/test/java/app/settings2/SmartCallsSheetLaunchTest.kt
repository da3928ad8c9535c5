package app.settings2

import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.headsetNearby
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.main.toDashboard
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** D8: with the stand-in headset connected the smart-calls sheet opens with its title and text, and its start ends loading. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class SmartCallsSheetLaunchTest {

    @Test
    fun sheetShowsSmartCalls() {
        val headset = headsetNearby()
        val app = LaunchedApp()
        assertTrue("not on the dashboard: ${app.top()}", app.toDashboard(headset))
        val sheet = HeadsetSettingsFragment()
        sheet.show(app.activity.supportFragmentManager, "calls")
        app.idle()
        assertTrue(texts(sheet.requireView()).toString(), "Smart calls" in texts(sheet.requireView()))
        assertTrue("still loading: ${sheet.viewModel.currentState()}", app.pass(20_000) { !sheet.viewModel.currentState().loading })
    }
}
