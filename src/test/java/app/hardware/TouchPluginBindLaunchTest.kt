package app.hardware

import app.di12.AudioModel
import app.feature.experience.featureExperience
import app.guest.GuestDeviceTouchControlsCapability
import ble.DeviceBleManager
import com.rentenia.earbuds.presentation.main.LaunchedApp
import control.CommandController
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * E1/K1 through the started app: a headset bound by the app (here the guest setup that the
 * activity's DeviceConnectionViewModel starts) puts its capabilities in the kit's device registry
 * and registers its touch controls as the kit's TouchControlPlugin, so the touch-control
 * experience is supported.
 */
@RunWith(RobolectricTestRunner::class)
class TouchPluginBindLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun boundHeadsetRegistersItsTouchPlugin() {
        val app = LaunchedApp()
        val kit = AudioModel.instance
        assertNull(kit.pluginRegistry.plugins[TouchControlPlugin::class.java])
        assertFalse(runBlocking { featureExperience(6).isSupported() })

        app.activity.deviceConnectionViewModel.startGuestModeSetup()
        assertTrue("no touch plugin after the bind",
            app.until { kit.pluginRegistry.plugins[TouchControlPlugin::class.java] != null })

        val controller = kit.getDevice()[CommandController::class.java]
        assertTrue(controller is GuestDeviceTouchControlsCapability)
        val plugin = kit.pluginRegistry.plugins[TouchControlPlugin::class.java] as HeadsetTouchControlPlugin
        assertSame(controller, plugin.controller)
        assertTrue(runBlocking { featureExperience(6).isSupported() })
    }
}
