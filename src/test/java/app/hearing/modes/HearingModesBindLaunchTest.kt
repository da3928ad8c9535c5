package app.hearing.modes

import app.anc.AncMode
import com.jieli.bluetooth.bean.base.VoiceMode
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.headsetNearby
import com.rentenia.earbuds.presentation.main.toDashboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * D1/D2 through the started app: with the stand-in headset connected as a model with hearing modes
 * (the new user's path), the hearing-modes experience finds its gain control in the bound device's
 * registry, and a mode set through it reaches the headset and reads back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class HearingModesBindLaunchTest {

    @Test
    fun connectedHeadsetHasHearingModes() {
        // A TRUE ANC II (model 00 04): the default brand model whose config has ANC and transparency.
        val headset = headsetNearby(StandInHeadset(name = "Defunc TRUE ANC II").also { it.state.setModel(4) })
        val app = LaunchedApp()
        assertTrue("not on the dashboard: ${app.top()}", app.toDashboard(headset))
        val experience = SuperHearingExperience()
        assertTrue("no hearing modes on the headset", app.until { runBlocking { experience.isSupported() } })

        // Set off the main thread, as the app sets it, while the test lets the main looper run.
        val set = CoroutineScope(Dispatchers.IO).async {
            experience.init(app.activity)
            val control = ExperienceHolder.gcState().settingsStore
            control.setMode(AncMode.ANC)
            control.getState()
        }
        assertTrue("the mode was not set", app.until(20_000) { set.isCompleted })
        assertEquals(AncMode.ANC, runBlocking { set.await() })
        assertEquals(VoiceMode.MODE_ANC, headset.state.currentVoiceMode.mode)
    }
}
