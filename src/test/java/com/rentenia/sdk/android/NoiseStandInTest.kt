package com.rentenia.sdk.android

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.device.config.Noise
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.await
import com.rentenia.sdk.android.testing.startAsCaller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Noise's configs started as the README's caller starts them over the headset stand-in: their sets read back per framing. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class NoiseStandInTest {
    @After
    fun unset() {
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun anIntellibudsReadsBackItsAutomaticEqOverAt() {
        val (api, _) = startAsCaller("00:11:22:33:95:11", Noise.CONFIG_NOISE_GEN1)
        assertEquals(State.OFF, api.equalizer.automaticEQState.await())
        api.equalizer.setAutomaticEQState(State.ON).await()
        assertEquals(State.ON, api.equalizer.automaticEQState.await())
    }
}
