/*
 * Two tests, each with its own address and no scan flag, start a headset with the demo config: one
 * reads the device id, the other switches voice control on and reads it back.
 */
package com.rentenia.sdk.android

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.device.config.Demo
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

/** The RPC headset stand-in, started by a caller as in the README's example: a read answered from its starting values, a set kept. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class HeadsetStandInCallerTest {
    @After
    fun unset() {
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun theDeviceIdIsReadFromTheHeadsetsStartingValues() {
        val (api, _) = startAsCaller("00:11:22:33:44:62", Demo.CONFIG_WUQI_DEMO)
        val id = api.device.deviceID.await()
        // Parsing the id and printing it again gives the canonical lowercase hyphenated form, so
        // the two are equal only if the headset sent the id in exactly that form.
        assertEquals(id, UUID.fromString(id).toString())
    }

    @Test
    fun voiceControlSwitchedOnReadsBackOn() {
        val (api, _) = startAsCaller("00:11:22:33:44:63", Demo.CONFIG_WUQI_DEMO)
        // Reading OFF before enabling shows that the later ON comes from enableVoice and is not a
        // starting value.
        assertEquals(State.OFF, api.voice.getVoiceState().await())
        api.voice.enableVoice().await()
        assertEquals(State.ON, api.voice.getVoiceState().await())
    }
}
