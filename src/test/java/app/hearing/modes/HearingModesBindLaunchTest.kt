package app.hearing.modes

import app.anc.AncMode
import ble.DeviceBleManager
import com.rentenia.earbuds.presentation.main.LaunchedApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * D1/D2 through the started app: once a headset is bound (the guest setup that the activity's
 * DeviceConnectionViewModel starts), the hearing-modes experience finds its gain control in the
 * bound device's registry, and a mode set through it reads back.
 */
@RunWith(RobolectricTestRunner::class)
class HearingModesBindLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun boundHeadsetHasHearingModes() {
        val app = LaunchedApp()
        val experience = SuperHearingExperience()
        assertFalse(runBlocking { experience.isSupported() })

        app.activity.deviceConnectionViewModel.startGuestModeSetup()
        assertTrue("no hearing modes after the bind", app.until { runBlocking { experience.isSupported() } })

        runBlocking {
            experience.init(app.activity)
            val control = ExperienceHolder.gcState().settingsStore
            control.setMode(AncMode.ANC)
            assertEquals(AncMode.ANC, control.getState())
        }
    }
}
