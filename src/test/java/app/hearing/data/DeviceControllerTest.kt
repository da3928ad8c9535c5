/*
 * Registers a Headset fake as the device's AudioGainControl whenever a test instance is built, and
 * toggles the ANC and transparency features. It checks which hearing modes a new DeviceController
 * lists, which depends on the registered features and on the headset's AudioListener, and how its
 * switches set the fake's mode. The fake counts getListener calls to show that a controller reuses
 * its first list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.hearing.data

import anc.AncMode
import anc.AncTransparencyHearingMode
import anc.AudioListener
import anc.TransparencyHearingMode
import anc.AudioGainControl
import app.appkit2.FeatureId
import app.di12.AppContainer
import app.di12.KitFeature
import app.hearing.model.HearingModeAnc
import app.hearing.model.HearingModeAncOff
import app.hearing.model.HearingModeOff
import app.hearing.model.HearingModeTransparency
import app.injection.StoreDependencies
import datasource.ConnectedDeviceDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D1: the hearing-modes sheet's list of modes and the mode switches, on the connected headset's hearing-mode control. */
@RunWith(RobolectricTestRunner::class) // AppContainer's dispatchers load android.os.Build
class DeviceControllerTest {

    /** Stands in for an ANC + transparency headset's hearing-mode control. */
    private class Headset : AudioGainControl {
        var mode = AncMode.OFF
        var listenerReads = 0
        /**
         * Mutable so a test can swap in another listener before a controller first fetches.
         */
        var modes: AudioListener = AncTransparencyHearingMode(isAncGainSupported = true, isTransparencyGainSupported = true)
        override fun getListener() = modes.also { listenerReads++ }
        override suspend fun getState() = mode
        override suspend fun setMode(mode: AncMode) { this.mode = mode }
        override suspend fun observeStateChange(): Flow<AncMode> = emptyFlow()
        override suspend fun getAncGain() = 0f
        override suspend fun setAncGain(value: Float) {}
        override suspend fun getTransparencyGain() = 0f
        override suspend fun setTransparencyGain(value: Float) {}
    }

    /**
     * JUnit builds a new instance for each test, so every test starts with a fresh Headset
     * registered before its body runs.
     */
    private val headset = Headset().also { AppContainer.manager.getDevice().controls[AudioGainControl::class.java] = it }
    private fun controller() = DeviceController(ConnectedDeviceDataSource(), StoreDependencies())

    @After
    fun forget() {
        AppContainer.manager.getDevice().controls.remove(AudioGainControl::class.java)
        AppContainer.manager.removeFeature(FeatureId.ANC.id)
        AppContainer.manager.removeFeature(FeatureId.TRANSPARENCY.id)
    }

    @Test
    fun offersTheModesTheKitEnablesAndSwitchesTheHeadset() = runBlocking {
        AppContainer.manager.registerFeature(KitFeature(FeatureId.TRANSPARENCY.id))
        assertEquals(listOf(HearingModeOff, HearingModeTransparency, HearingModeAnc), controller().fetchDevices())
        AppContainer.manager.registerFeature(KitFeature(FeatureId.ANC.id))
        // A new controller is built after ANC is registered, rather than reusing the one that
        // produced the transparency-only list.
        val modes = controller()
        assertEquals(listOf(HearingModeOff, HearingModeAncOff, HearingModeTransparency, HearingModeAnc), modes.fetchDevices())
        // This fetch adds no read: there is one read from the first controller and one from modes'
        // first fetch, giving the 2 checked below.
        modes.fetchDevices()
        assertEquals(2, headset.listenerReads) // the second list of a controller comes from its cache

        modes.setPowerState(true)
        assertEquals(AncMode.ANC, headset.mode)
        modes.setTransparency(true)
        assertEquals(AncMode.TRANSPARENCY, headset.mode)
        modes.setTransparency(false)
        assertEquals(AncMode.OFF, headset.mode)
        // ANC is set first so the following false has something to clear; ending at OFF shows that
        // false turns ANC off.
        modes.setPowerState(true)
        modes.setPowerState(false)
        assertEquals(AncMode.OFF, headset.mode)
    }

    @Test
    fun transparencyOnlyHeadsetListsOffOnce() = runBlocking {
        // Swapped before any controller exists, so the fetch reads the transparency-only listener
        // and HearingModeOff is expected just once.
        headset.modes = TransparencyHearingMode(isTransparencyGainSupported = true)
        AppContainer.manager.registerFeature(KitFeature(FeatureId.TRANSPARENCY.id))
        assertEquals(listOf(HearingModeOff, HearingModeTransparency), controller().fetchDevices())
    }
}
