/*
 * Starts one headset per test through startAsCaller, drives it through the public API (audio,
 * equalizer, ui, device, voice, system, personal sound) and checks either the value read back or
 * the state held by the returned headset object. Reads and sets are awaited one after another, so
 * each assertion sees every set made before it. Reports the headset pushes on its own, such as a
 * track, a call, the bud mode, a button press or a voice stream, go through firstWhile, which
 * subscribes first and then repeats the headset's action until a value arrives.
 */
package com.rentenia.sdk.android

import android.os.Looper
import com.rentenia.sdk.android.api.model.audio.FilterState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.device.CallState
import com.rentenia.sdk.android.api.model.device.DeviceLocation
import com.rentenia.sdk.android.api.model.device.EarbudsStatus
import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.api.model.mimi.MimiPreset
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.api.model.ui.UserAction
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import com.rentenia.sdk.android.device.config.Breggz
import com.rentenia.sdk.android.device.config.Noise
import com.rentenia.sdk.android.device.config.Skullcandy
import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.await
import com.rentenia.sdk.android.testing.startAgainAfterAReset
import com.rentenia.sdk.android.testing.startAsCaller
import com.rentenia.sdk.android.testing.voiceStatesOfAStreamStartedAndStopped
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Base64
import java.util.UUID
import java.util.concurrent.TimeUnit

/** The BOS_AT facades of the AT configs, started as the README's caller starts them: what the headset stand-in runs and keeps, read back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class AtFacadesStandInTest {
    /**
     * Runs after every test so that a value of the earbuds.headset.rpc system property left by one
     * test does not reach the next one.
     */
    @After
    fun unset() {
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun aGrindMovesItsVolumeAndKeepsItsAutoEqOverAt() {
        // Each test in this file passes a different device address; the reset test passes its own
        // address a second time, to startAgainAfterAReset.
        val (api, headset) = startAsCaller("00:11:22:33:B1:01", Skullcandy.CONFIG_GRIND, scan = true)
        api.audio.increaseVolumeBy(3).await()
        api.audio.decreaseVolumeBy(1).await()
        // The net change is +3 - 1 = +2, so expecting 10 means the headset starts at 8, provided
        // each call moves the volume by exactly its amount.
        assertEquals(10, headset.volume)
        api.equalizer.setAutomaticEQState(State.ON).await()
        assertEquals(State.ON, api.equalizer.automaticEQState.await())
    }

    @Test
    fun aChp200KeepsItsBassAndAncFilterAndRunsAnInvokedToggleOverAt() {
        val (api, _) = startAsCaller("00:11:22:33:B1:02", Skullcandy.CONFIG_CHP200, scan = true)
        api.bassApi.setBassState(State.ON).await()
        api.bassApi.setBassLevel(3).await()
        assertEquals(listOf(State.ON, 3), listOf(api.bassApi.bassState.await(), api.bassApi.bassLevel.await()))
        api.audio.setANCFilter(FilterState(State.ON).apply { filter = 2 }).await()
        assertEquals(State.ON to 2, api.audio.ANCFilter.await().let { it.state to it.filter })
        // The toggle runs after the filter set, and the assertion expects it to leave ANC off and
        // transparency on.
        api.ui.invoke(Command.ANCAT_TOGGLE).await()
        assertEquals(listOf(State.OFF, State.ON), listOf(api.audio.ANCState.await(), api.audio.transparency.await().state))
    }

    @Test
    fun aBreggzRunsItsInjectedAncKeywordOverAt() {
        val (api, _) = startAsCaller("00:11:22:33:B1:03", Breggz.CONFIG_BREGGZ_1, scan = true)
        api.ui.inject(Keyword.AncOn).await()
        assertEquals(State.ON, api.audio.ANCState.await())
    }

    @Test
    fun aBreggzReportsThePlayingTrackAndAnIncomingCallOverAt() {
        val (api, headset) = startAsCaller("00:11:22:33:B1:04", Breggz.CONFIG_BREGGZ_1, scan = true)
        // Automatic EQ is set on first, and only then is the track report awaited.
        api.equalizer.setAutomaticEQState(State.ON).await()
        // firstWhile repeats play until the subscription hears a report, so play must do no harm
        // when it is called more than once.
        val track = api.equalizer.observeTrackInfo().firstWhile { headset.play("Artist", "Title", "Genre") }
        assertEquals(listOf("Artist", "Title", "Genre"), listOf(track.artist, track.title, track.genre))
        assertEquals(CallState.INCOMING, api.device.observeCallState().firstWhile { headset.sink(BosDeviceInfoRpc.SinkStatus.STATUS_CALL_INCOMING) })
    }

    @Test
    fun aGrindFuelKeepsItsLocationOverAt() {
        val (api, _) = startAsCaller("00:11:22:33:B1:05", Skullcandy.CONFIG_GRIND_FUEL, scan = true)
        assertEquals(DeviceLocation.IN_EAR, api.device.deviceLocationState.await())
        api.device.setDeviceLocationState(State.OFF).await()
        assertEquals(DeviceLocation.OFF, api.device.deviceLocationState.await())
    }

    @Test
    fun aGrindTellsItsBudsAloneOrPairedOverAt() {
        val (api, headset) = startAsCaller("00:11:22:33:B1:06", Skullcandy.CONFIG_GRIND, scan = true)
        assertEquals(EarbudsStatus.SINGLE, api.device.observeEarbudsStatus().firstWhile { headset.systemMode(BosDeviceInfoRpc.SystemMode.MODE_SINGLE) })
    }

    @Test
    fun aNoiseGen1ListsItsBudsIdsOverAt() {
        val (api, _) = startAsCaller("00:11:22:33:B1:07", Noise.CONFIG_NOISE_GEN1, scan = true)
        // The agent's id is parsed as a UUID so it can be compared with the first entry of the
        // list, which the next assertion expects to be the left bud.
        val agent = UUID.fromString(api.device.deviceID.await())
        val buds = api.device.deviceIDList.await()
        assertEquals(listOf(Gender.LEFT, Gender.RIGHT), buds.map { it.gender })
        assertEquals(agent, buds.first().id)
    }

    @Test
    fun aGrindReportsItsUsersPressOverAt() {
        val (api, headset) = startAsCaller("00:11:22:33:B1:08", Skullcandy.CONFIG_GRIND, scan = true)
        // A left double click on the control key is expected to come back as the EQ_CYCLE command.
        assertEquals(UserAction.ButtonAction(Side.LEFT, Key.CONTROL, Gesture.CLICK2, Command.EQ_CYCLE),
            api.ui.observeUserActions().firstWhile { headset.press("left", "click2") })
    }

    @Test
    fun aGrindReportsTheVoiceStreamAPressStartsOverAt() {
        val (api, headset) = startAsCaller("00:11:22:33:B1:09", Skullcandy.CONFIG_GRIND, scan = true)
        // Voice is enabled once before the loop, and the filter below lets only ACTIVATED end
        // firstWhile, so any DEACTIVATED states caused by the off and on cycle are skipped.
        api.voice.enableVoice().await()
        // Voice control off and on again between presses, so a start goes out again while the SDK may still be subscribing.
        assertEquals(VoiceStreamState.ACTIVATED, api.voice.observeVoiceState().filter { it == VoiceStreamState.ACTIVATED }
            .firstWhile { headset.press("left", "hold"); api.voice.disableVoice().await(); api.voice.enableVoice().await() })
    }

    @Test
    fun aGrindStartsAndStopsItsVoiceStreamOverAt() {
        val (api, _) = startAsCaller("00:11:22:33:B1:0A", Skullcandy.CONFIG_GRIND, scan = true)
        api.voice.enableVoice().await()
        // takeLast(2) ignores any states reported before the stream starts and checks only that a
        // start is followed by a stop.
        assertEquals(listOf(VoiceStreamState.ACTIVATED, VoiceStreamState.DEACTIVATED), api.voiceStatesOfAStreamStartedAndStopped().takeLast(2))
    }

    @Test
    fun aGrindKeepsAPersonalSoundPresetOverAt() {
        val (api, headset) = startAsCaller("00:11:22:33:B1:0B", Skullcandy.CONFIG_GRIND, scan = true)
        val payload = Base64.getEncoder().encodeToString(byteArrayOf(1, 2, 3))
        api.thirdParty.mimi.setPreset(MimiPreset("fitting-1", payload)).await()
        // The encoder turns the bytes 1, 2, 3 into AQID, so the headset is expected to hold the
        // name, a comma, then the payload: fitting-1,AQID.
        assertEquals("fitting-1,$payload", headset.atSettings["mimi_preset"])
    }

    @Test
    fun aGrindIsBackAtItsFirstLanguageAfterAFactoryResetOverAt() {
        val (api, _) = startAsCaller("00:11:22:33:B1:0C", Skullcandy.CONFIG_GRIND, scan = true)
        // The language is read before it is changed, so the check after the reset compares against
        // whatever the headset started with rather than against a fixed value.
        val first = api.system.getCurrentLanguage().await()
        api.system.setCurrentLanguage("de-DE").await()
        api.system.factoryReset().await()
        assertEquals(first, startAgainAfterAReset("00:11:22:33:B1:0C", Skullcandy.CONFIG_GRIND).first.system.getCurrentLanguage().await())
    }

    @Test
    fun aGrindResetsItsPairingListOverAt() {
        val (api, _) = startAsCaller("00:11:22:33:B1:0D", Skullcandy.CONFIG_GRIND, scan = true)
        // No assertion follows, so the test passes as long as await returns without throwing.
        api.system.pdlReset().await()
    }

    /** The first value while the host does [act] again (the SDK subscribes on its own thread, so a report before that goes unheard). */
    private fun <T : Any> Observable<T>.firstWhile(act: () -> Unit): T {
        // Subscribing before the first act means a report sent during any round is recorded, even
        // one sent before the SDK's own subscription is in place.
        val observer = test()
        var waited = 0
        // waited++ < 300 tests the count before it increments, so act runs at most 300 times; with
        // waits of up to 50 ms each, the loop gives up after about 15 seconds plus the time act
        // itself takes.
        while (observer.values().isEmpty() && waited++ < 300) {
            act()
            observer.await(50, TimeUnit.MILLISECONDS)
            // Idling the main looper runs the tasks posted to it, so values delivered on the main
            // thread reach the observer before the next check.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // assertNoErrors fails if the stream errored; if no value came in any round, first()
        // throws NoSuchElementException.
        return observer.assertNoErrors().values().first()
    }
}
