package com.rentenia.sdk.android

import app.lorvevel.control.CommandId
import app.lorvevel.control.CommonResultListener
import app.lorvevel.control.FotaRequest
import app.lorvevel.control.LorvevelSdkManager
import com.lorvevel.sdk.api.control.LorvevelDeviceListener
import com.lorvevel.sdk.api.message.LorvevelBaseMsg
import com.lorvevel.sdk.api.utils.LorvevelMessageID
import com.lorvevel.sdk.api.utils.LorvevelStatusCode
import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.api.model.mimi.MimiPreset
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.device.config.Skullcandy
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.await
import com.rentenia.sdk.android.testing.startAgainAfterAReset
import com.rentenia.sdk.android.testing.startAsCaller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Base64
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The AB1562 configs' LORVEVEL_RACE reads over the headset stand-in, as the README's caller starts them: the chip vendor's AB1562
 * control's device-information read ends with the firmware information the headset holds, so its name, its device id and the EQ
 * over RACE, queued after it, answer too; its battery read over the custom RACE commands gives each bud's level, the partner's relayed.
 * The control learns that the partner is there: a name set reaches both buds (the partner's relayed), a name they can't take fails at once;
 * its device id list names both sides;
 * a gesture's command set on the partner's side is read back from the partner's key map (relayed); personal sound's user id reads back as set, and a preset is kept;
 * a chip-name read that the chip fails ends as failed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class Ab1562RaceStandInTest {
    @After
    fun unset() {
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun aT80ReadsItsNameAndIdOverRaceThenKeepsItsEqPreset() {
        val (api, _) = startAsCaller("00:11:22:33:62:81", Skullcandy.CONFIG_T80, scan = true)
        assertEquals("T80+", api.device.deviceName.await().name)
        val id = api.device.deviceID.await()
        assertEquals(id, UUID.fromString(id).toString())
        val last = api.equalizer.presets.await().last().currentPresetIndex
        api.equalizer.selectPreset(last).await()
        assertEquals(last.index, api.equalizer.activePreset.await().currentPresetIndex.index)
    }

    @Test
    fun aT80ReadsBothBudsBatteryOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:62:82", Skullcandy.CONFIG_T80, scan = true)
        val battery = api.device.batteryStatus.await()
        assertEquals(listOf(100, 100), listOf(battery.left, battery.right))
    }

    @Test
    fun aT80KeepsTheNameSetOnBothBudsOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:62:83", Skullcandy.CONFIG_T80, scan = true)
        api.device.setDeviceName("Trail").await()
        assertEquals("Trail", api.device.deviceName.await().name)
    }

    @Test
    fun aT80RefusesANameItCannotTakeThenTakesAGoodOneAndReadsItsBatteryOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:62:89", Skullcandy.CONFIG_T80, scan = true)
        listOf("", "x".repeat(31)).forEach { name ->
            assertEquals("Cannot change advertisement name", runCatching { api.device.setDeviceName(name).await() }.exceptionOrNull()?.cause?.message)
        }
        api.device.setDeviceName("Ridge").await()
        assertEquals(100, api.device.batteryStatus.await().left)
    }

    @Test
    fun aT80ListsItsBudsIdsLeftAndRightOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:62:84", Skullcandy.CONFIG_T80, scan = true)
        assertEquals(listOf(Gender.LEFT, Gender.RIGHT), api.device.deviceIDList.await().map { it.gender })
    }

    @Test
    fun aT80KeepsTheRightBudsDoubleClickCommandOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:62:85", Skullcandy.CONFIG_T80, scan = true)
        assertEquals(listOf(Command.VOLUME_UP), api.ui.getCommands(Side.RIGHT, Key.POWER, Gesture.CLICK2).await())
        api.ui.setCommands(Side.RIGHT, Key.POWER, Gesture.CLICK2, listOf(Command.MEDIA_NEXT)).await()
        assertEquals(listOf(Command.MEDIA_NEXT), api.ui.getCommands(Side.RIGHT, Key.POWER, Gesture.CLICK2).await())
    }

    @Test
    fun aT80ReadsBackThePersonalSoundUserIdItSetOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:62:86", Skullcandy.CONFIG_T80, scan = true)
        api.thirdParty.mimi.setUserID("listener-7").await()
        assertEquals("listener-7", api.thirdParty.mimi.getUserID().await())
    }

    @Test
    fun aT80IsBackAtItsFirstNameAfterAFactoryResetOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:62:88", Skullcandy.CONFIG_T80, scan = true)
        api.device.setDeviceName("Trail").await()
        api.system.factoryReset().await()
        assertEquals("T80+", startAgainAfterAReset("00:11:22:33:62:88", Skullcandy.CONFIG_T80).first.device.deviceName.await().name)
    }

    @Test
    fun aT80KeepsAPersonalSoundPresetOverRace() {
        val (api, headset) = startAsCaller("00:11:22:33:62:87", Skullcandy.CONFIG_T80, scan = true)
        val payload = Base64.getEncoder().encodeToString(byteArrayOf(1, 2, 3))
        api.thirdParty.mimi.setPreset(MimiPreset("fitting-2", payload)).await()
        assertEquals(payload + "fitting-2", headset.atSettings["mimi_preset"])
    }

    @Test
    fun aT80sChipNameReadThatTheChipFailsEndsAsFailed() {
        startAsCaller("00:11:22:33:62:8A", Skullcandy.CONFIG_T80, scan = true)
        val sdk = LorvevelSdkManager.INSTANCE
        val codes = LinkedBlockingQueue<LorvevelStatusCode>()
        sdk.runningFlow = FotaRequest(CommandId.GET_CHIP_NAME, LorvevelMessageID.GET_CHIP_SETTING, object : LorvevelDeviceListener {
            override fun onChanged(code: LorvevelStatusCode, msg: LorvevelBaseMsg) {}
            override fun onRead(code: LorvevelStatusCode, msg: LorvevelBaseMsg) { codes.add(code) }
        })
        CommonResultListener(sdk.commonControl).onNotifyReadChipName(false, "")
        assertEquals(LorvevelStatusCode.STATUS_FAIL, codes.poll(5, TimeUnit.SECONDS))
    }
}
