package com.rentenia.sdk.android

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.device.config.Demo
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
 * Skullcandy's configs on the chip vendor's AB1562 control (T80, T70) over the headset stand-in, as the
 * README's caller starts them: the control's TWS read on connect, then the SDK's own RACE reads (device information), and the sets of its custom RACE
 * facades (multipoint, side tone) read back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class SkullcandyRaceCustomStandInTest {
    @After
    fun unset() {
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun aT80StartsAndKeepsItsCustomRaceSets() {
        val (api, _) = startAsCaller("00:11:22:33:80:01", Skullcandy.CONFIG_T80, scan = true)
        assertEquals("T80+", api.device.deviceInfo.await().model)
        api.device.enableMultipoint().await()
        assertEquals(State.ON, api.device.multipointState.await())
        api.sideTone.setState(State.ON).await()
        assertEquals(State.ON, api.sideTone.getState().await())
    }

    @Test
    fun aT80MovesItsVolumeAndKeepsItsPersonalSoundAndLatencyOverCustomRace() {
        val (api, headset) = startAsCaller("00:11:22:33:80:02", Skullcandy.CONFIG_T80, scan = true)
        api.audio.increaseVolumeBy(2).await()
        assertEquals(10, headset.volume)
        api.thirdParty.mimi.setIntensity(3).await()
        assertEquals(3, api.thirdParty.mimi.getIntensity().await())
        api.thirdParty.latency.setState(LatencyMode.ON).await()
        assertEquals(LatencyMode.ON, api.thirdParty.latency.getState().await())
    }

    @Test
    fun aRaceAeDemoMovesItsVolumeAndReadsItsDeviceInformation() {
        val (api, headset) = startAsCaller("00:11:22:33:80:03", Demo.CONFIG_RACE_AE_DEMO, scan = true)
        api.audio.decreaseVolumeBy(3).await()
        assertEquals(5, headset.volume)
        assertEquals(Demo.CONFIG_RACE_AE_DEMO.model.modelNames.first(), api.device.deviceInfo.await().model)
    }
}
