/*
 * Checks several JieLi plug-ins against the headset held by a connected RCSPController. Each
 * plug-in writes to that headset, or reads from it, through the controller or an
 * RcspCommandManager. The @Before step connects a device before every test. Each test then builds
 * one plug-in, sets a value or a headset state, and checks both the headset side and the plug-in's
 * read-back where it can.
 */
package app.device6

import android.bluetooth.BluetoothAdapter
import app.battery4.BatteryStateMapper
import app.dashboard.toBatteryLevel
import app.galvozo.MultipointPlugin
import app.galvozo.SpatialAudioPlugin
import app.telvavio.RcspCommandManager
import com.jieli.bluetooth.bean.BluetoothOption
import com.jieli.bluetooth.bean.device.eq.EqInfo
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo
import com.jieli.bluetooth.tool.DeviceStatusManager
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.rentenia.earbuds.presentation.models.GaltetoItemState
import com.rentenia.earbuds.presentation.models.GaltetoItemTypeState
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode
import com.rentenia.sdk.android.device.config.Defunc
import com.rentenia.sdk.android.utils.SafeContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The default brand's JieLi plug-ins over the stand-in headset (stubs/com/jieli), as the SDK
 * registers them for a Defunc model: C1 the battery as the dashboard maps it (each bud and the
 * case), D3 an unknown EQ preset applied flat, D5 spatial audio and D7 game mode set and read back,
 * D9 multipoint switched and read back.
 */
@RunWith(RobolectricTestRunner::class)
class JieLiStandInPluginsTest {
    /**
     * Set by connect() before each test.
     */
    private lateinit var controller: RCSPController

    @Before
    fun connect() {
        RCSPController.init(RuntimeEnvironment.getApplication(), BluetoothOption())
        controller = RCSPController.getInstance()
        controller.connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
    }

    @Test
    fun dashboardBatteryShowsEachBudAndTheCase() = runBlocking {
        // 80, 70 and 50 percent come out below as 0.8f and 0.7f for the buds and 0.5f for the
        // case.
        controller.bluetoothManager.headset.setBattery(80, 70, 50)
        val plugin = DeviceInformationPlugin(controller, RcspCommandManager(controller))
        // The config is set before getBattery(), so the battery is read under the trueVibe model.
        plugin.deviceConfig = Defunc.configs.first { it.model == Defunc.trueVibe }

        // The !! throws if the plug-in gives no battery. The mapped state is split into the buds'
        // pair and the case.
        val (buds, case) = BatteryStateMapper.createGaltetoState(plugin.getBattery()!!.toBatteryLevel(), false, null)

        assertEquals(GaltetoItemTypeState.Earbuds(GaltetoItemState(0.8f, 0), GaltetoItemState(0.7f, 0)), buds)
        assertEquals(GaltetoItemState(0.5f, 0), case)
    }

    @Test
    fun multipointIsSwitchedAndReadBack() = runBlocking {
        val plugin = MultipointPlugin(RcspCommandManager(controller))
        // Both directions are checked, so a state that never changes fails one of the reads.
        plugin.setState(true)
        assertTrue(plugin.getState())
        plugin.setState(false)
        assertFalse(plugin.getState())
    }

    @Test
    fun unknownEqPresetIsFlatOnEachBand() = runBlocking {
        val headset = controller.bluetoothManager.headset
        // Starts at mode 1 with every one of the 10 bands at 6, so a flattened result is visible.
        headset.setEqInfo(EqInfo(1, ByteArray(10) { 6 }))
        // No deviceConfig is set, so preset 42 is unknown. The headset is expected to store mode
        // 42 with all 10 bands at 0.
        EqualizerPlugin(controller, controller.bluetoothManager).setCurrentPresetId(42)
        assertEquals(42, headset.eqInfo.mode)
        assertArrayEquals(ByteArray(10), headset.eqInfo.value)
    }

    @Test
    fun eqModeRequestIsAnsweredAfterAPresetChange() = runBlocking {
        // The headset's EQ mode is 3; the router below must resume with it.
        controller.bluetoothManager.headset.setEqInfo(EqInfo(3, ByteArray(10)))
        val plugin = EqualizerPlugin(controller, controller.bluetoothManager)
        // The 2000 ms timeout turns a router that never resumes into a
        // TimeoutCancellationException instead of a hung test.
        val mode = withTimeout(2000) {
            suspendCancellableCoroutine<Int> {
                val router = RcspEventRouter(1, plugin, SafeContinuation(it))
                // The router is registered before the preset change and the EQ request, so it sees
                // both events.
                controller.addBTRcspEventCallback(router)
                router.onEqPresetChange(controller.usingDevice, EqPresetInfo())
                controller.getEqInfo(controller.usingDevice, null)
            }
        }
        // The router still answers the EQ request with mode 3 after a preset change arrived first.
        assertEquals(3, mode)
    }

    @Test
    fun namedPresetIsFlatOnAnAsymmetricGainRange() = runBlocking {
        val headset = controller.bluetoothManager.headset
        headset.setEqInfo(EqInfo(1, ByteArray(10) { 6 }))
        val plugin = EqualizerPlugin(controller, controller.bluetoothManager)
        // The gain range -12 to 6 is uneven. A flat preset taken as its midpoint would give -3 on
        // each band, not 0.
        plugin.deviceConfig = Defunc.configs.first { it.model == Defunc.trueVibe }.copy(features = listOf(Feature(FeatureType.EQ, FeatureServiceType.PLUGIN,
            listOf(GainRangeAttribute(-12f, 6f), EqPresetNamesAttribute(mapOf(0 to "Flat", 1 to "Custom"))))))
        plugin.setCurrentPresetId(0)
        assertEquals(0, headset.eqInfo.mode)
        // Preset 0 stores mode 0 with every band at 0 gain, not at the range's midpoint.
        assertArrayEquals(ByteArray(10), headset.eqInfo.value)
    }

    @Test
    fun spatialModeIsSetAndReadBack() = runBlocking {
        val plugin = SpatialAudioPlugin(RcspCommandManager(controller))
        // FIXED_TO_ROOM and then OFF are both set and read back, so a mode that never changes
        // fails.
        plugin.setMode(SpatialAudioSourceMode.FIXED_TO_ROOM)
        assertEquals(SpatialAudioSourceMode.FIXED_TO_ROOM, plugin.getMode())
        plugin.setMode(SpatialAudioSourceMode.OFF)
        assertEquals(SpatialAudioSourceMode.OFF, plugin.getMode())
    }

    @Test
    fun gameModeIsSetAndReadBack() = runBlocking {
        val plugin = LatencyModePlugin(controller, DeviceStatusManager.getInstance())
        plugin.setMode(LatencyMode.ON)
        // The headset's own flag is checked as well as the plug-in's read, so a read served from
        // the plug-in's memory alone would not pass.
        assertTrue(controller.bluetoothManager.headset.isGameMode)
        assertEquals(LatencyMode.ON, plugin.getMode())
    }
}
