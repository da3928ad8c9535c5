package com.rentenia.sdk.android

import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.api.model.tws.TwsMode
import com.rentenia.sdk.android.device.config.Fender
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.await
import com.rentenia.sdk.android.testing.startAsCaller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The LORVEVEL_RACE facades of public configs started as the README's caller starts them: sets the headset stand-in keeps, read back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class RaceFacadesStandInTest {
    @After
    fun unset() {
        // Clears the system property after each test so it does not carry into the next one.
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun aFenderEllie12FoundByAScanKeepsItsEqPresetOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:93:13", Fender.configs.first { it.model == Fender.ELIE_12 }, scan = true)
        val last = api.equalizer.presets.await().last().currentPresetIndex
        api.equalizer.selectPreset(last).await()
        // The last preset listed for this model has index 4, and once it is selected it must be
        // the active one.
        assertEquals(4, api.equalizer.activePreset.await().currentPresetIndex.index)
    }

    @Test
    fun aFenderEllie6FoundByAScanReadsItsDeviceInformationAndTwsStateOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:93:06", Fender.configs.first { it.model == Fender.ELIE_6 }, scan = true)
        val info = api.device.deviceInfo.await()
        // Model and firmware version come from a single deviceInfo read and are compared as a
        // pair.
        assertEquals(listOf("ELIE 6", "1.0.0"), listOf(info.model, info.firmwareVersion))
        // The TWS mode reads PAIR without any earlier set.
        assertEquals(TwsMode.PAIR, api.device.twsState.await())
    }

    @Test
    fun aFenderEllie12FoundByAScanKeepsItsNameAndTellsItsSideOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:93:E1", Fender.configs.first { it.model == Fender.ELIE_12 }, scan = true)
        // The name is written and read straight back through the device facade.
        api.device.setDeviceName("Patio").await()
        assertEquals("Patio", api.device.deviceName.await().name)
        // The first entry of the device ID list belongs to the LEFT side.
        assertEquals(Gender.LEFT, api.device.deviceIDList.await().first().gender)
    }
}
