package com.rentenia.sdk.android

import com.rentenia.sdk.android.api.internal.interfaces.InternalApi
import com.rentenia.sdk.android.api.model.audio.FilterState
import com.rentenia.sdk.android.api.model.calibration.CalibrationState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.eq.BandInfo
import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import com.rentenia.sdk.android.device.config.Bose
import com.rentenia.sdk.android.device.config.Grandsun
import com.rentenia.sdk.android.device.config.PowerNo
import com.rentenia.sdk.android.device.config.Skullcandy
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.await
import com.rentenia.sdk.android.testing.startAgainAfterAReset
import com.rentenia.sdk.android.testing.startAsCaller
import com.rentenia.sdk.android.testing.voiceStatesOfAStreamStartedAndStopped
import com.rentenia.sdk.android.transport.rpc.RpcServiceIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Public configs' BOS_RPC facades started as the README's caller starts them, over the headset stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class RpcFacadesStandInTest {
    @After
    fun unset() {
        // Removes the system property after each test so it does not reach the next one.
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun aT99PlusOpensItsVoiceStream() {
        val (api, _) = startAsCaller("00:11:22:33:93:11", Skullcandy.CONFIG_T99_PLUS)
        // prepare must emit true as its first item.
        assertEquals(true, api.voiceStreaming.prepare().firstOrError().await())
    }

    @Test
    fun aChp300StartsAndStopsItsVoiceStream() {
        val (api, _) = startAsCaller("00:11:22:33:C7:01", Skullcandy.CONFIG_CHP300, scan = true)
        api.voice.enableVoice().await()
        // The helper starts and then stops a stream and returns the voice states it saw. Its last
        // two must be ACTIVATED and then DEACTIVATED.
        assertEquals(listOf(VoiceStreamState.ACTIVATED, VoiceStreamState.DEACTIVATED), api.voiceStatesOfAStreamStartedAndStopped().takeLast(2))
    }

    @Test
    fun anNc700ReadsBackItsButtonSet() {
        val (api, _) = startAsCaller("00:11:22:33:93:12", Bose.CONFIG_NC700, scan = true)
        assertEquals(listOf(Key.CONTROL), api.ui.getInfo().await().keys)
        api.ui.setCommands(Side.LEFT, Key.CONTROL, Gesture.CLICK2, listOf(Command.MEDIA_NEXT)).await()
        assertEquals(listOf(Command.MEDIA_NEXT), api.ui.getCommands(Side.LEFT, Key.CONTROL, Gesture.CLICK2).await())
    }

    @Test
    fun aChp300IsBackAtItsFirstLanguageAfterAFactoryReset() {
        val (api, _) = startAsCaller("00:11:22:33:C7:02", Skullcandy.CONFIG_CHP300, scan = true)
        // The language read before any set is the value the device must return to after the reset.
        val first = api.system.getCurrentLanguage().await()
        api.system.setCurrentLanguage("de-DE").await()
        api.system.factoryReset().await()
        // startAgainAfterAReset starts the same address and config again, and .first is the new
        // api. Its language must equal the first read, not the de-DE that was set.
        assertEquals(first, startAgainAfterAReset("00:11:22:33:C7:02", Skullcandy.CONFIG_CHP300).first.system.getCurrentLanguage().await())
    }

    @Test
    fun aChp300KeepsItsAncGainWhenItsFilterIsSet() {
        val (api, _) = startAsCaller("00:11:22:33:93:14", Skullcandy.CONFIG_CHP300, scan = true)
        // Reads the current ANC gain, sets its value to 0.6 and writes it back. The filter number
        // stays whatever the device reported.
        api.audio.setANCGain(api.audio.ANCGain.await().apply { gain.value = 0.6 }).await()
        api.audio.setANCFilter(FilterState(State.ON).apply { filter = 2 }).await()
        val gain = api.audio.ANCGain.await()
        // After the filter is set to 2, the gain read back must keep 0.6, so setting the filter
        // does not reset the gain.
        assertEquals(2 to 0.6, gain.filterNumber to gain.gain.value)
    }

    @Test
    fun aChp300TurnedOnRunsAnAncFilterItOffers() {
        val (api, _) = startAsCaller("00:11:22:33:93:15", Skullcandy.CONFIG_CHP300, scan = true)
        api.audio.setANCState(State.ON).await()
        // With ANC on, the running filter must be the first entry of the supported filters.
        assertEquals(api.audio.supportedANCFilters.await().first(), api.audio.ANCFilter.await().filter)
    }

    @Test
    fun anAxelKeepsItsEqBandsUpToTheTopOfItsScale() {
        val (api, _) = startAsCaller("00:11:22:33:C7:03", Grandsun.CONFIG_AXEL_EN, scan = true)
        val custom = api.equalizer.presets.await().first { !it.currentPresetIndex.isFactoryIndex }
        // Two bands are set, the first with gain 12 and the second with gain -1.
        custom.currentPreset = listOf(BandInfo(100f, 1f, 12f), BandInfo(1000f, 1f, -1f))
        api.equalizer.savePreset(custom).await()
        api.equalizer.selectPreset(custom.currentPresetIndex).await()
        // Both gains must come back exactly as set, with the 12 unchanged.
        assertEquals(listOf(12f, -1f), api.equalizer.activePreset.await().currentPreset!!.map { it.gain })
    }

    @Test
    fun aT99PlusRenamedByItsCustomCommandTakesTheName() {
        val (api, _) = startAsCaller("00:11:22:33:93:16", Skullcandy.CONFIG_T99_PLUS, scan = true)
        // customCommandApi is nullable, and !! fails the test if this config has no custom-command
        // interface.
        val custom = (api as InternalApi).customCommandApi!!
        // Both ids are looked up by service and method name, and !! fails the test if either name
        // is unknown.
        val (service, method) = RpcServiceIds.getServiceId("bluetooth")!! to RpcServiceIds.getMethodId("bluetooth", "devicename_set")!!
        // decode lists the request's fields, and single() requires exactly one field. Its name
        // becomes the JSON key, so the field name is not hard-coded.
        val field = custom.decode(service, method).fields.keys.single()
        // Encodes the JSON body into a request, sends it and waits for the first reply before the
        // name is read.
        custom.observeCustomCommand(custom.encode(service, method, "{\"$field\":\"Sweep\"}")).firstOrError().await()
        assertEquals("Sweep", api.device.deviceName.await().name)
    }

    @Test
    fun aStudio710ResetsTheBootCountItsCustomCommandAsksTo() {
        val (api, _) = startAsCaller("00:11:22:33:93:17", PowerNo.configs.first { it.model == PowerNo.studio710Model })
        val custom = (api as InternalApi).customCommandApi!!
        val (service, method) = RpcServiceIds.getServiceId("test_diagnostics")!! to RpcServiceIds.getMethodId("test_diagnostics", "boot_count")!!
        // The body names the LEFT side and asks for a reset.
        custom.observeCustomCommand(custom.encode(service, method, "{\"gender\":\"LEFT\",\"reset\":true}")).firstOrError().await()
        // Reading the LEFT boot count through the diagnostics facade must give 0 boots after that
        // command.
        assertEquals(0, api.diagnosticsApi.getBootCount(Gender.LEFT, false).await().boots)
    }

    @Test
    fun aChp300IsCalibratedByItsCustomCommand() {
        val (api, _) = startAsCaller("00:11:22:33:D5:11", Skullcandy.CONFIG_CHP300, scan = true)
        val custom = (api as InternalApi).customCommandApi!!
        val (service, method) = RpcServiceIds.getServiceId("imu_calibration")!! to RpcServiceIds.getMethodId("imu_calibration", "start")!!
        // The calibration start takes an empty JSON body.
        custom.observeCustomCommand(custom.encode(service, method, "{}")).firstOrError().await()
        // Both calibration entries must read CALIBRATED after the raw command, with no call to
        // setCalibration.
        assertEquals(listOf(CalibrationState.CALIBRATED, CalibrationState.CALIBRATED), api.calibration.calibrations.await().map { it.calibrationState })
    }

    @Test
    fun aBrusselsTakesTheSpatialAudioModeItsCustomCommandSets() {
        val (api, _) = startAsCaller("00:11:22:33:D5:12", Bose.CONFIG_BRUSSELS, scan = true)
        val custom = (api as InternalApi).customCommandApi!!
        val (service, method) = RpcServiceIds.getServiceId("spatial_audio")!! to RpcServiceIds.getMethodId("spatial_audio", "audio_source_mode_set")!!
        // The body sets the audio source mode by its name, FIXED_TO_HEAD.
        custom.observeCustomCommand(custom.encode(service, method, "{\"mode\":\"FIXED_TO_HEAD\"}")).firstOrError().await()
        // The spatial-audio facade's info must then report the mode the raw command set.
        assertEquals(SpatialAudioSourceMode.FIXED_TO_HEAD, api.spatialAudioApi.getInfo().await().audioSourceMode)
    }
}
