/*
 * Installs a GuestDeviceHearingModesCapability as the device's AudioGainControl, registers the ANC
 * and transparency features, and drives a DeviceController against it. The listed modes, two mode
 * switches and a gain update must each show up in the capability's state. It then checks that a
 * GuestDevice's connect returns its own UUID and that its disconnect reports a single device at
 * battery 100.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.guest

import anc.AncMode
import anc.AudioGainControl
import app.appkit2.FeatureId
import app.di12.AppContainer
import app.di12.KitFeature
import app.hearing.data.DeviceController
import app.hearing.data.VolumeUpdater
import app.hearing.data.setAncEnabled
import app.hearing.model.HearingModeAnc
import app.hearing.model.HearingModeAncOff
import app.hearing.model.HearingModeOff
import app.hearing.model.HearingModeTransparency
import app.injection.StoreDependencies
import datasource.ConnectedDeviceDataSource
import device.battery.BatteryLevel
import device.battery.SingleDevice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** B9: in guest mode the hearing-modes screen works on the stand-in device: all modes offered, switches remembered; battery 100. */
@RunWith(RobolectricTestRunner::class)
class GuestDeviceTest {
    /**
     * Each test instance gets a new capability whose state starts at AncMode.OFF, so mode checks
     * don't depend on an earlier run.
     */
    private val guest = GuestDeviceHearingModesCapability().apply { state = MutableStateFlow(AncMode.OFF) }

    @After
    fun forget() {
        // Removes exactly what the test added, so later tests don't find the guest control or
        // either feature registered.
        AppContainer.manager.getDevice().controls.remove(AudioGainControl::class.java)
        AppContainer.manager.removeFeature(FeatureId.ANC.id)
        AppContainer.manager.removeFeature(FeatureId.TRANSPARENCY.id)
    }

    @Test
    fun hearingModesRunOnTheGuestDevice() = runBlocking {
        AppContainer.manager.getDevice().controls[AudioGainControl::class.java] = guest
        AppContainer.manager.registerFeature(KitFeature(FeatureId.ANC.id))
        AppContainer.manager.registerFeature(KitFeature(FeatureId.TRANSPARENCY.id))
        val controller = DeviceController(ConnectedDeviceDataSource(), StoreDependencies())
        assertEquals(listOf(HearingModeOff, HearingModeAncOff, HearingModeTransparency, HearingModeAnc), controller.fetchDevices())

        controller.setAncEnabled(true)
        assertEquals(AncMode.ANC, guest.getState())
        controller.setTransparency(true)
        assertEquals(AncMode.TRANSPARENCY, (guest.observeStateChange() as kotlinx.coroutines.flow.StateFlow<*>).value)
        // VolumeUpdater is invoked with this scope, and coroutineScope returns only after every
        // child launched in it has finished, so the gain read below sees the completed update.
        kotlinx.coroutines.coroutineScope { VolumeUpdater(controller, 0.4)(this) }
        assertEquals(0.4f, guest.getAncGain() as Float, 0f)

        val device = GuestDevice(UUID.randomUUID())
        assertEquals(device.uuid, device.connect())
        assertEquals(SingleDevice(BatteryLevel(100)), device.disconnect())
    }
}
