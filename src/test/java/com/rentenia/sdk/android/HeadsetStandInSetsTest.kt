package com.rentenia.sdk.android

import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.calibration.CalibrationState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.fota.FotaMode
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.api.model.fota.FotaSettings
import com.rentenia.sdk.android.api.model.fota.FotaTarget
import com.rentenia.sdk.android.api.model.fota.FotaType
import com.rentenia.sdk.android.api.model.fota.SourceType
import com.rentenia.sdk.android.api.model.gesture.GEventStatus
import com.rentenia.sdk.android.api.model.gesture.GEvents
import com.rentenia.sdk.android.api.model.gesture.HEvents
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.device.config.Breggz
import com.rentenia.sdk.android.api.model.ui.UserAction
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import com.rentenia.sdk.android.api.model.tws.TwsMode
import com.rentenia.sdk.android.device.config.Bose
import com.rentenia.sdk.android.device.config.Grandsun
import com.rentenia.sdk.android.device.config.Hmd
import com.rentenia.sdk.android.device.config.PowerNo
import com.rentenia.sdk.android.device.config.Skullcandy
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.await
import com.rentenia.sdk.android.testing.startAsCaller
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

/** Public configs started as the README's caller starts them: sets the headset stand-in keeps, read back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class HeadsetStandInSetsTest {
    /**
     * Runs after every test and removes the earbuds.headset.rpc system property, so a value left
     * by one test does not carry into the next test in the same JVM.
     */
    @After
    fun unset() {
        System.clearProperty("earbuds.headset.rpc")
    }

    /**
     * Voice is switched on and then off, with a read after each step, before the test moves on to
     * the mimi intensity, profile delete and state, and then the device time.
     */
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
        mimi.deleteProfile().await()
        // Deleting the profile takes the intensity that was set to 7 back to 0, so this read must
        // not see the earlier 7.
        assertEquals(0, mimi.getIntensity().await())
        mimi.setState(State.ON).await()
        assertEquals(State.ON, mimi.getState().await())
        mimi.setState(State.OFF).await()
        assertEquals(State.OFF, mimi.getState().await())
        api.system.setTime("2026-12-20T01:02:03.004").await()
        // This config hands the time back without leading zeros in its hour, minute, second and
        // fraction fields, so 01:02:03.004 reads as 1:2:3.4. The config in the longer test further
        // down returns the written string unchanged.
        assertEquals("2026-12-20T1:2:3.4", api.system.getTime().await())
    }

    @Test
    fun aChp300CalibratesItsMotionSensors() {
        val (api, _) = startAsCaller("00:11:22:33:44:6E", Skullcandy.CONFIG_CHP300)
        // replay() with connect() subscribes at once and buffers every calibration event. The
        // SUCCESS sent while setCalibration runs is therefore still there for the firstOrError
        // read that follows it.
        val events = api.calibration.observeCalibration().replay().apply { connect() }
        // This config lists two calibration entries, both NOT_CALIBRATED before the set and both
        // expected to read CALIBRATED after it.
        assertEquals(listOf(CalibrationState.NOT_CALIBRATED, CalibrationState.NOT_CALIBRATED), api.calibration.calibrations.await().map { it.calibrationState })
        api.calibration.setCalibration(State.ON, CalibrationSettings()).await()
        assertEquals(CalibrationEvent.SUCCESS, events.firstOrError().await())
        assertEquals(listOf(CalibrationState.CALIBRATED, CalibrationState.CALIBRATED), api.calibration.calibrations.await().map { it.calibrationState })
    }

    @Test
    fun anAxelReadsBackAButtonSetAndReportsItsPressesAndItsVoiceActivity() {
        val (api, headset) = startAsCaller("00:11:22:33:44:A1", Grandsun.CONFIG_AXEL_EN)
        // The default for the left CONTROL key's CLICK2 gesture is EQ_CYCLE. The set replaces it
        // with MEDIA_NEXT, and getCommands must then return the new command.
        assertEquals(listOf(Command.EQ_CYCLE), api.ui.getDefaultInfo(Side.LEFT, Key.CONTROL, Gesture.CLICK2).await())
        api.ui.setCommands(Side.LEFT, Key.CONTROL, Gesture.CLICK2, listOf(Command.MEDIA_NEXT)).await()
        assertEquals(listOf(Command.MEDIA_NEXT), api.ui.getCommands(Side.LEFT, Key.CONTROL, Gesture.CLICK2).await())
        // Both streams are replayed and connected before any press, so events sent before the
        // assertions subscribe are kept.
        val actions = api.ui.observeUserActions().replay().apply { connect() }
        val voice = api.voice.observeVoiceState().replay().apply { connect() }
        Observable.interval(20, TimeUnit.MILLISECONDS).filter { headset.asked.containsAll(listOf(RpcHeadset.USER_ACTIONS, RpcHeadset.VOICE_SUBSCRIBE)) }.firstOrError().await()
        api.voice.enableVoice().await()
        headset.press("left", "click2")
        headset.press("left", "hold")
        // The CLICK2 press must be reported with the command set above, MEDIA_NEXT, rather than
        // the EQ_CYCLE default. Only the first action is checked, so the hold press is not
        // asserted here.
        assertEquals(UserAction.ButtonAction(Side.LEFT, Key.CONTROL, Gesture.CLICK2, Command.MEDIA_NEXT), actions.firstOrError().await())
        // The first two voice states must arrive in this order: DEACTIVATED, then ACTIVATED.
        assertEquals(listOf(VoiceStreamState.DEACTIVATED, VoiceStreamState.ACTIVATED), voice.take(2).toList().await())
    }

    @Test
    fun aGrindRefusesAGestureActionItCantRunAndStillReadsItsGestures() {
        val (api, _) = startAsCaller("00:11:22:33:44:A2", Skullcandy.CONFIG_GRIND)
        // toSingleDefault(false) maps a completed set to false, and onErrorReturnItem(true) maps a
        // failed set to true. The assert therefore passes only when the config refuses the SHAKE
        // to MEDIA_PREV set.
        assertEquals(true, api.gesture.setGestureEvent(GEvents.SHAKE, HEvents.MEDIA_PREV, State.ON).toSingleDefault(false).onErrorReturnItem(true).await())
        // The second gesture entry still reads SHAKE, TELEPHONY_REJECT, OFF rather than the
        // refused values.
        assertEquals(GEventStatus(GEvents.SHAKE, HEvents.TELEPHONY_REJECT, State.OFF), api.gesture.getGestureState().await().gestures[1])
    }

    @Test
    fun aChp300ScansABroadcastStartsASubgroupWithItsCodeAndStopsIt() {
        val (api, headset) = startAsCaller("00:11:22:33:44:6B", Skullcandy.CONFIG_CHP300)
        val bravonix = api.bravonixApi
        // toList waits for the scan stream to complete, so the scan must end on its own. The order
        // of the sources is part of the assert.
        val sources = bravonix.scanForBroadcasts().toList().await()
        assertEquals(listOf("Gate 12" to true, "Lounge" to false), sources.map { it.name to it.isEncrypted })
        // The subgroups are asked for on the first source only, the encrypted one.
        assertEquals(listOf("1", "2"), bravonix.scanForSubgroups(sources[0]).firstOrError().await().map { it.id })
        // The active-broadcast stream is connected before the start, so both the start and the
        // stop events are captured.
        val active = bravonix.observeActiveBroadcast().replay().apply { connect() }
        bravonix.startBroadcast(sources[0], "2", "1234").await()
        assertEquals(2, headset.activeBroadcast?.second)
        bravonix.stopBroadcast().await()
        // The observer sees the source with subgroup "2" while it plays, then the same source with
        // a null subgroup after the stop.
        assertEquals(listOf("Gate 12" to "2", "Gate 12" to null), active.take(2).toList().await().map { it.name to it.activeSubgroupId })
        assertEquals(null, headset.activeBroadcast)
    }

    @Test
    fun aGrindReadsBackItsAutoMuteHeadGestureSingleSideAndNameSetsOverAt() {
        val (api, _) = startAsCaller("00:11:22:33:44:69", Skullcandy.CONFIG_GRIND)
        // Auto-mute reads OFF before any set. The state and the interval of 10 are then written
        // and read back together as one list.
        assertEquals(State.OFF, api.autoMute.state.await())
        api.autoMute.setState(State.ON).await()
        api.autoMute.setMuteInterval(10).await()
        assertEquals(listOf(State.ON, 10), listOf(api.autoMute.state.await(), api.autoMute.muteInterval.await()))
        api.gesture.setGestureState(State.ON).await()
        api.gesture.setGestureEvent(GEvents.NOD, HEvents.MEDIA_NEXT, State.ON).await()
        val gestures = api.gesture.getGestureState().await()
        // The enabled flag and the first gesture entry are compared as one pair: gestures on, with
        // NOD mapped to MEDIA_NEXT and ON.
        assertEquals(true to GEventStatus(GEvents.NOD, HEvents.MEDIA_NEXT, State.ON), gestures.isEnabled to gestures.gestures.first())
        // Single-side mode reads OFF before the set, so the ON read afterwards comes from the set.
        assertEquals(State.OFF, api.ui.getSingleSideModeState().await())
        api.ui.setSingleSideModeState(State.ON).await()
        assertEquals(State.ON, api.ui.getSingleSideModeState().await())
        api.device.setDeviceName("Run Grind").await()
        assertEquals("Run Grind", api.device.deviceName.await().name)
    }

    /**
     * This test runs the same write-and-read pattern over many facades of a second config, in a
     * single run.
     */
    @Test
    fun aGrindReadsBackItsHearingButtonCalibrationVoiceLanguageTimePersonalSoundAndLatencySetsOverAt() {
        val (api, _) = startAsCaller("00:11:22:33:A9:01", Skullcandy.CONFIG_GRIND)
        api.audio.setTransparencyState(State.ON).await()
        api.audio.setATOnMusic(State.ON).await()
        assertEquals(listOf(State.ON, State.ON), listOf(api.audio.transparency.await().state, api.audio.ATOnMusic.await()))
        // This config offers only the CONTROL key, which is the key the CLICK2 set below targets.
        assertEquals(listOf(Key.CONTROL), api.ui.getInfo().await().keys)
        api.ui.setCommands(Side.LEFT, Key.CONTROL, Gesture.CLICK2, listOf(Command.ANCAT_TOGGLE)).await()
        assertEquals(listOf(Command.ANCAT_TOGGLE), api.ui.getCommands(Side.LEFT, Key.CONTROL, Gesture.CLICK2).await())
        val events = api.calibration.observeCalibration().replay().apply { connect() }
        api.calibration.setCalibration(State.ON, CalibrationSettings()).await()
        assertEquals(CalibrationEvent.SUCCESS, events.firstOrError().await())
        // Unlike the config in the calibration test above, this one lists a single calibration
        // entry.
        assertEquals(listOf(CalibrationState.CALIBRATED), api.calibration.calibrations.await().map { it.calibrationState })
        api.voice.enableVoice().await()
        assertEquals(State.ON, api.voice.getVoiceState().await())
        api.system.setCurrentLanguage("de-DE").await()
        assertEquals("de-DE", api.system.getCurrentLanguage().await())
        api.system.setTime("2026-12-20T01:02:03.004").await()
        // Here the time comes back exactly as written, with the leading zeros kept.
        assertEquals("2026-12-20T01:02:03.004", api.system.getTime().await())
        api.thirdParty.mimi.setIntensity(7).await()
        assertEquals(7, api.thirdParty.mimi.getIntensity().await())
        api.thirdParty.latency.setState(LatencyMode.PERMANENTLY).await()
        assertEquals(LatencyMode.PERMANENTLY, api.thirdParty.latency.getState().await())
    }

    @Test
    fun aBreggzReadsBackIts3dSoundOverAt() {
        val (api, _) = startAsCaller("00:11:22:33:A9:02", Breggz.CONFIG_BREGGZ_1)
        api.thirdParty.dirac.setState(State.ON).await()
        assertEquals(State.ON, api.thirdParty.dirac.getState().await())
    }

    @Test
    fun aChp300UpdatedOverRaceRunsTheVersionItsImageNames() {
        val (api, _) = startAsCaller("00:11:22:33:44:6C", Skullcandy.CONFIG_CHP300)
        // The image starts with a readable header that names version 2.2.0, followed by 3000
        // filler bytes from it.toByte(). The filler wraps every 256 indices, so index 256 gives 0
        // again. deleteOnExit removes the file when the JVM stops.
        val image = File.createTempFile("chp300", ".bin").apply { deleteOnExit(); writeBytes("CHP300 firmware 2.2.0".toByteArray() + ByteArray(3000) { it.toByte() }) }
        val settings = FotaSettings(SourceType.Single(image.path), FotaMode.ACTIVE, FotaTarget.DUAL, FotaType.TYPICAL, 50)
        // takeUntil passes DeviceRebooting through and then completes, so toList ends at the
        // reboot instead of waiting for further events.
        val progress = api.fota.startUpdate(settings).takeUntil { it == FotaProgress.DeviceRebooting }.toList().await()
        // All other event types are filtered out, and the last progress value before the reboot
        // must be 100.
        assertEquals(listOf(FotaProgress.Progress(100), FotaProgress.DeviceRebooting), progress.filter { it is FotaProgress.Progress || it == FotaProgress.DeviceRebooting }.takeLast(2))
        // After the update, the device reports the version named in the image header.
        assertEquals("2.2.0", api.device.deviceInfo.await().firmwareVersion)
    }

    @Test
    fun aStudio710ReadsBackItsQualcommEqSetOverGaia() {
        val (api, _) = startAsCaller("00:11:22:33:44:70", PowerNo.configs.first { it.model == PowerNo.studio710Model })
        // Picks the first preset whose index is not a factory index, that is, a preset the caller
        // may edit.
        val custom = api.equalizer.presets.await().first { !it.currentPresetIndex.isFactoryIndex }
        // Gives band i the gain i - 2 and clears relativeGain. The assert below expects exactly
        // five bands, reading -2, -1, 0, 1, 2.
        custom.currentPreset = custom.currentPreset!!.mapIndexed { i, band -> band.copy(gain = i - 2f, relativeGain = null) }
        api.equalizer.savePreset(custom).await()
        // The saved preset is then selected, so activePreset reads it back.
        api.equalizer.selectPreset(custom.currentPresetIndex).await()
        assertEquals(listOf(-2f, -1f, 0f, 1f, 2f), api.equalizer.activePreset.await().currentPreset!!.map { it.gain })
    }

    @Test
    fun aStudio710UpdatedOverGaiaRunsTheVersionItsImageNames() {
        val (api, _) = startAsCaller("00:11:22:33:44:71", PowerNo.configs.first { it.model == PowerNo.studio710Model })
        val image = File.createTempFile("studio710", ".bin").apply { deleteOnExit(); writeBytes("STUDIO firmware 2.3.0".toByteArray() + ByteArray(3000) { it.toByte() }) }
        val settings = FotaSettings(SourceType.Single(image.path), FotaMode.ACTIVE, FotaTarget.DUAL, FotaType.TYPICAL, 50)
        // The stream ends on Completed or on Error, so a failed update stops it instead of leaving
        // the test waiting. An Error as the last event then fails the assert below.
        val progress = api.fota.startUpdate(settings).takeUntil { it == FotaProgress.Completed || it is FotaProgress.Error }.toList().await()
        assertEquals(listOf(FotaProgress.Progress(100), FotaProgress.DeviceRebooting, FotaProgress.Completed), progress.takeLast(3))
        assertEquals("2.3.0", api.device.deviceInfo.await().firmwareVersion)
    }

    @Test
    fun anAmpedBudsStartsAfterAStudio710() {
        // The result of this first start is dropped.
        startAsCaller("00:11:22:33:44:72", PowerNo.configs.first { it.model == PowerNo.studio710Model })
        // The second start uses another config on another address and must still come up and read
        // a left battery of 100.
        val (api, _) = startAsCaller("00:11:22:33:44:73", Hmd.CONFIG_AMPED_BUDS)
        assertEquals(100, api.device.batteryStatus.await().left)
    }

    @Test
    fun aT99PlusKeepsItsMultipointSetsOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:93:01", Skullcandy.CONFIG_T99_PLUS)
        api.device.enableMultipoint().await()
        // Multipoint is read after each switch, so both the ON and the OFF writes are checked.
        assertEquals(State.ON, api.device.multipointState.await())
        api.device.disableMultipoint().await()
        assertEquals(State.OFF, api.device.multipointState.await())
    }

    @Test
    fun aT99PlusKeepsItsEqPresetOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:93:03", Skullcandy.CONFIG_T99_PLUS)
        // The last listed preset is selected, and the assert compares index numbers rather than
        // the index objects.
        val last = api.equalizer.presets.await().last().currentPresetIndex
        api.equalizer.selectPreset(last).await()
        assertEquals(last.index, api.equalizer.activePreset.await().currentPresetIndex.index)
    }

    @Test
    fun aBrusselsReadsItsTwsStateAndKeepsItsMultipointSetOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:93:02", Bose.CONFIG_BRUSSELS)
        // This config reads its TWS mode as PAIR, with no set before the read.
        assertEquals(TwsMode.PAIR, api.device.twsState.await())
        api.device.enableMultipoint().await()
        assertEquals(State.ON, api.device.multipointState.await())
    }
}
