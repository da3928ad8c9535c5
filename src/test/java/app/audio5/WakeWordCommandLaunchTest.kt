package app.audio5

import app.appkit2.FeatureId
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import core.dashboardBought
import core.voiceControlOn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * F1 from the README's start with the rds stand-in's en-US pack: voice control and its extended
 * commands bought and switched on for the stand-in headset; what the recogniser hears (its output,
 * as its stand-in gives no text) runs a command on the headset only after the pack's wake word:
 * "pause" alone does not, "hey buds" then "play" does (op 8, command 34; pause is 35).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class WakeWordCommandLaunchTest {

    @Test
    fun commandAfterThePacksWakeWordReachesTheHeadset() {
        val headset = StandInHeadset()
        val app = dashboardBought(FeatureId.VOICE_CONTROL.id, FeatureId.EXTENDED_VOICE_CONTROL.id, headset = headset)
        val speech = app.voiceControlOn()
        assertTrue("headset ran ${headset.state.ranCommands}", speech.sayUntil(listOf("pause", "hey buds", "play")) { 34 in headset.state.ranCommands })
        assertFalse("a command without the wake word ran: ${headset.state.ranCommands}", 35 in headset.state.ranCommands)
    }
}
