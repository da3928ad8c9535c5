package com.rentenia.sdk.android

import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.device.config.Arfve
import com.rentenia.sdk.android.device.config.Sakar
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.await
import com.rentenia.sdk.android.testing.startAsCaller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Sakar's and Arfve's configs (the chip vendor's AB1562 control and the SDK's custom RACE commands) over the headset stand-in, as
 * the README's caller starts them: each keeps its side tone, voice capture and gaming mode sets and reads its prompt language.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class SakarArfveStandInTest {
    @After
    fun unset() {
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun aHydraBudsKeepsItsSideToneVoiceAndGamingModeOverCustomRace() {
        val (api, _) = startAsCaller("00:11:22:33:55:01", Sakar.CONFIG_HYDRABUDS, scan = true)
        api.sideTone.setState(State.ON).await()
        api.voice.enableVoice().await()
        api.thirdParty.latency.setState(LatencyMode.ON).await()
        assertEquals(listOf(State.ON, State.ON, LatencyMode.ON), listOf(api.sideTone.getState().await(), api.voice.getVoiceState().await(), api.thirdParty.latency.getState().await()))
        assertEquals("en-US", api.system.getCurrentLanguage().await())
    }

    @Test
    fun anArfveFoundByAScanKeepsItsSideToneGainOverCustomRace() {
        val (api, _) = startAsCaller("00:11:22:33:55:05", Arfve.CONFIG_ARFVE_1, scan = true)
        api.sideTone.setGain(Gain(0.5)).await()
        assertEquals(0.5, api.sideTone.getGain().await().value, 0.01)
    }
}
