package com.rentenia.sdk.android

import com.rentenia.sdk.android.api.model.common.State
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

/** A public config started as the README's caller starts it: sets the headset stand-in keeps, read back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class HeadsetStandInSetsTest {
    @After
    fun unset() {
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun aChp300ReadsBackItsVoicePersonalSoundAndTimeSets() {
        val (api, _) = startAsCaller("00:11:22:33:44:66", Skullcandy.CONFIG_CHP300)
        api.voice.enableVoice().await()
        assertEquals(State.ON, api.voice.getVoiceState().await())
        api.voice.disableVoice().await()
        assertEquals(State.OFF, api.voice.getVoiceState().await())
        val mimi = api.thirdParty.mimi
        mimi.setIntensity(7).await()
        assertEquals(7, mimi.getIntensity().await())
        mimi.setState(State.ON).await()
        assertEquals(State.ON, mimi.getState().await())
        mimi.setState(State.OFF).await()
        assertEquals(State.OFF, mimi.getState().await())
        api.system.setTime("2026-12-20T01:02:03.004").await()
        assertEquals("2026-12-20T1:2:3.4", api.system.getTime().await())
    }
}
