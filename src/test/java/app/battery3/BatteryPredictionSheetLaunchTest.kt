package app.battery3

import app.audio.StreamType
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * C6: with the stand-in headset connected (the new user's path), the battery-prediction sheet says
 * what it shows and gives the music time that the headset's battery levels predict. The headset's
 * bind reads the experience config and the headset's manifest from their servers' stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class BatteryPredictionSheetLaunchTest {

    @Test
    fun sheetPredictsFromTheHeadsetsBattery() {
        val headset = StandInHeadset()
        val app = dashboardWith(headset)
        val sheet = BatteryPredictionFragment()
        sheet.show(app.activity.supportFragmentManager, "prediction")
        app.idle()
        val s = headset.state.settings
        val hours = BatteryPredictionMath.calculateBatteryPrediction(
            s.leftDeviceQuantity, s.rightDeviceQuantity, -1, true, StreamType.MUSIC_STREAMING)
        val (h, min) = BatteryPredictionMath.roundDurationMinutes(hours)
        val shown = { texts(sheet.requireView()) }
        assertTrue(shown().toString(), shown().any { it.startsWith("How long your earbuds will last") })
        assertTrue("$h h $min min: ${shown()}", app.pass { "$h h $min min" in shown() })
    }
}
