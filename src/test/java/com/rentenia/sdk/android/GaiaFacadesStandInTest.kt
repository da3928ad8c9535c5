/*
 * Starts headsets whose configs talk over GAIA and checks three things: a button mapping read back
 * after a set, a voice stream's start and stop, and an ANC change sent as raw custom commands. The
 * voice test starts its headset without scan = true, and the other two tests start theirs with it.
 */
package com.rentenia.sdk.android

import com.rentenia.sdk.android.api.internal.interfaces.InternalApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import com.rentenia.sdk.android.device.config.Demo
import com.rentenia.sdk.android.device.config.Hmd
import com.rentenia.sdk.android.device.config.PowerNo
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.await
import com.rentenia.sdk.android.testing.startAsCaller
import com.rentenia.sdk.android.testing.voiceStatesOfAStreamStartedAndStopped
import com.rentenia.sdk.android.transport.rpc.RpcServiceIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The GAIA configs (RPC over GAIA, the Qualcomm features) started as the README's caller starts them: sets the headset stand-in keeps, read back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class GaiaFacadesStandInTest {
    @After
    fun unset() {
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun aDemoQccHeadsetReadsBackAButtonSetOverGaia() {
        val (api, _) = startAsCaller("00:11:22:33:95:31", Demo.CONFIG_QCC_5181_HP_POLY, scan = true)
        api.ui.setCommands(Side.LEFT, Key.CONTROL, Gesture.CLICK2, listOf(Command.MEDIA_NEXT)).await()
        assertEquals(listOf(Command.MEDIA_NEXT), api.ui.getCommands(Side.LEFT, Key.CONTROL, Gesture.CLICK2).await())
    }

    @Test
    fun aStudio710StartsAndStopsItsVoiceStreamOverGaia() {
        val (api, _) = startAsCaller("00:11:22:33:95:32", PowerNo.configs.first { it.model == PowerNo.studio710Model })
        api.voice.enableVoice().await()
        assertEquals(listOf(VoiceStreamState.ACTIVATED, VoiceStreamState.DEACTIVATED), api.voiceStatesOfAStreamStartedAndStopped().takeLast(2))
    }

    @Test
    fun anAmpedBudsTurnsItsAncOffByItsSecondCustomCommand() {
        val (api, _) = startAsCaller("00:11:22:33:D5:13", Hmd.CONFIG_AMPED_BUDS, scan = true)
        // The cast and the !! fail the test at once if api is not an InternalApi or has no custom
        // command API.
        val custom = (api as InternalApi).customCommandApi!!
        // The service and method ids are looked up by name, and !! throws if either name is not
        // registered.
        val (service, method) = RpcServiceIds.getServiceId("hearing")!! to RpcServiceIds.getMethodId("hearing", "mode_configure")!!
        // Each command waits for its first reply before the next one goes out, so ANC is sent
        // first and OFF last; firstOrError fails if the reply stream ends without a value. The
        // assertion then expects the last command, OFF, to hold.
        listOf("ANC", "OFF").forEach { custom.observeCustomCommand(custom.encode(service, method, "{\"mode\":\"$it\",\"activate\":true}")).firstOrError().await() }
        assertEquals(State.OFF, api.audio.ANCState.await())
    }
}
