package app.audio5

import app.di12.AppContainer
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import device.activation.DeviceActivationControl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * F1 from the README's start: the default brand's stand-in headset (no voice feature of its own)
 * is bound with the phone's microphone as its voice activation; a recognised command, handed to it
 * as the voice-control manager hands one on ("cmd_next"), is run on the headset: it skips to the
 * next track (op 8, command 4).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class RecognisedCommandLaunchTest {

    @Test
    fun recognisedCommandReachesTheHeadset() {
        val headset = StandInHeadset()
        val app = dashboardWith(headset)
        val activation = { AppContainer.rentaNex.device.services[DeviceActivationControl::class.java] as? AudioCapturer }
        assertTrue("the headset's voice activation is not the microphone", app.pass { activation() != null })
        activation()!!.setAutoConnect("cmd_next", false)
        assertTrue("headset ran ${headset.state.ranCommands}", app.pass { 4 in headset.state.ranCommands })
    }
}
