package com.rentenia.sdk.android

import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.device.config.Noise
import com.rentenia.sdk.android.device.config.Skullcandy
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
 * Noise control (ANC, transparency, their gains and the ANC filter) of public configs whose chip runs it over RACE, started as the
 * README's caller starts them: the headset stand-in keeps each set in the hearing modes it holds, and the caller reads it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class RaceNoiseControlStandInTest {
    @After
    fun unset() {
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun anAb1565sTransparencyAndItsGainAreKeptOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:93:A2", Noise.CONFIG_NOISE_GEN1, scan = true)
        api.audio.setTransparency(Filter.PASSTHROUGH4.apply { gain.value = 1.0 }).await()
        val transparency = api.audio.transparency.await()
        assertEquals(State.ON, transparency.state)
        assertEquals(1.0, transparency.gain.value, 0.01)
    }

    @Test
    fun anAb1562sAncFilterAndGainAreKeptAndItsAncTurnsOffOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:62:A1", Skullcandy.CONFIG_T80, scan = true)
        api.audio.setANCGain(Filter.ANC3.apply { gain.value = 1.0 }).await()
        val anc = api.audio.ANCGain.await()
        assertEquals(3, anc.filterNumber)
        assertEquals(1.0, anc.gain.value, 0.01)
        api.audio.setANCState(State.OFF).await()
        assertEquals(State.OFF, api.audio.ANCState.await())
    }
}
