package app.battery3

import ble.DeviceBleManager
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C6: on a bound headset the battery-prediction sheet says what it shows. */
@RunWith(RobolectricTestRunner::class)
class BatteryPredictionSheetLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun sheetSaysWhatItPredicts() {
        val app = LaunchedApp()
        app.activity.deviceConnectionViewModel.startGuestModeSetup()
        app.idle()
        val sheet = BatteryPredictionFragment()
        sheet.show(app.activity.supportFragmentManager, "prediction")
        app.idle()
        val shown = texts(sheet.requireView())
        assertTrue(shown.toString(), shown.any { it.startsWith("How long your earbuds will last") })
    }
}
