package com.rentenia.sdk.android

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.device.config.Demo
import com.rentenia.sdk.android.device.config.Grandsun
import com.rentenia.sdk.android.device.config.Hmd
import com.rentenia.sdk.android.device.config.Mock
import com.rentenia.sdk.android.device.config.PowerNo
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.await
import com.rentenia.sdk.android.testing.startAsCaller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * Public configs started as the README's caller starts them where a scan or a read failed: configs that share their headset's name with
 * another (Hmd's dev boards, Demo's blank-named QCC 5181 RDP and WuQi demo), found by a scan (the headset stand-in plays the config its
 * host names) and keeping a set; an AXEL, which advertises only its address's low bytes; the mock config's device id; a PowerNo Qualcomm
 * headset's multipoint, read before any set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class PluginDemoStandInTest {
    @After
    fun unset() {
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun anAmpedBudsDevBoardFoundByAScanKeepsItsAnc() {
        val (api, _) = startAsCaller("00:11:22:33:D1:01", Hmd.CONFIG_AMPED_BUDS_DEV_BOARDS, scan = true)
        api.audio.setANCState(State.ON).await()
        assertEquals(State.ON, api.audio.ANCState.await())
    }

    @Test
    fun demosBlankNamedConfigsFoundByAScanKeepTheirAnc() {
        listOf(Demo.CONFIG_QCC_5181_RDP to "00:11:22:33:D1:02", Demo.CONFIG_WUQI_DEMO to "00:11:22:33:D1:03").forEach { (config, address) ->
            val (api, _) = startAsCaller(address, config, scan = true)
            api.audio.setANCState(State.ON).await()
            assertEquals(State.ON, api.audio.ANCState.await())
        }
    }

    @Test
    fun theMockConfigsDeviceIdIsAUuid() {
        val (api, _) = startAsCaller("00:11:22:33:D1:04", Mock.CONFIG_MOCK)
        val id = api.device.deviceID.await()
        assertEquals(id, UUID.fromString(id).toString())
    }

    @Test
    fun aPowerNoStudio710ReadsItsMultipointBeforeASetAndKeepsTheSet() {
        val (api, _) = startAsCaller("00:11:22:33:D1:06", PowerNo.configs.first { it.model == PowerNo.studio710Model })
        assertEquals(State.OFF, api.device.multipointState.await())
        api.device.enableMultipoint().await()
        assertEquals(State.ON, api.device.multipointState.await())
    }

    @Test
    fun anAxelFoundByAScanKeepsItsAnc() {
        val (api, _) = startAsCaller("00:11:22:33:D1:05", Grandsun.CONFIG_AXEL_EN, scan = true)
        api.audio.setANCState(State.ON).await()
        assertEquals(State.ON, api.audio.ANCState.await())
    }
}
