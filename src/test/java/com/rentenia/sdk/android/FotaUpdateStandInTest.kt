/*
 * Runs a firmware update through api.fota.startUpdate for headsets of several configs, collects
 * every progress value up to Completed or an Error, and then reads the firmware version back to
 * check it against the version written in the image. Each image is a temporary file holding
 * readable text that names the version, followed by 3000 filler bytes. One test starts no update
 * and only reads the last update status.
 */
package com.rentenia.sdk.android

import com.rentenia.sdk.android.api.model.fota.FotaMode
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.api.model.fota.FotaSettings
import com.rentenia.sdk.android.api.model.fota.FotaTarget
import com.rentenia.sdk.android.api.model.fota.FotaType
import com.rentenia.sdk.android.api.model.fota.LastFOTAStatus
import com.rentenia.sdk.android.api.model.fota.SourceType
import com.rentenia.sdk.android.device.config.Grandsun
import com.rentenia.sdk.android.device.config.Skullcandy
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.await
import com.rentenia.sdk.android.testing.startAsCaller
import com.rentenia.sdk.android.testing.startedAsCaller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** A caller's firmware update (the FOTA facade) per chip family over the headset stand-in: the headset ends at the image's version. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class FotaUpdateStandInTest {
    /**
     * Clears the earbuds.headset.rpc system property after each test, so no test starts with a
     * value a previous test left behind.
     */
    @After
    fun unset() {
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun aT80UpdatedOverRaceRunsTheVersionItsImageNames() {
        val (api, _) = startAsCaller("00:11:22:33:F1:01", Skullcandy.CONFIG_T80, scan = true)
        // Each filler byte is its own index truncated to a byte, so the bytes run 0 to 127, then
        // -128 upward, repeating every 256; deleteOnExit removes the file when the JVM exits.
        val image = File.createTempFile("t80", ".bin").apply { deleteOnExit(); writeBytes("T80 firmware 2.5.0".toByteArray() + ByteArray(3000) { it.toByte() }) }
        val settings = FotaSettings(SourceType.Single(image.path), FotaMode.ACTIVE, FotaTarget.SINGLE, FotaType.TYPICAL, 50)
        // takeUntil passes on the Completed or Error value before it ends, so the list always
        // holds the final state, and an Error stops the collection instead of leaving it waiting.
        val progress = api.fota.startUpdate(settings).takeUntil { it == FotaProgress.Completed || it is FotaProgress.Error }.toList().await()
        // The whole progress list is the failure message, so a failed run shows every step; the
        // last three values must be 100 percent, then the reboot, then completion.
        assertEquals("$progress", listOf(FotaProgress.Progress(100), FotaProgress.DeviceRebooting, FotaProgress.Completed), progress.takeLast(3))
        assertEquals("2.5.0", api.device.deviceInfo.await().firmwareVersion)
    }

    @Test
    fun aT80UpdatedOnBothBudsRunsTheVersionItsImageNames() {
        val (api, _) = startAsCaller("00:11:22:33:F1:03", Skullcandy.CONFIG_T80, scan = true)
        val image = File.createTempFile("t80", ".bin").apply { deleteOnExit(); writeBytes("T80 firmware 2.6.0".toByteArray() + ByteArray(3000) { it.toByte() }) }
        // This follows the single-bud test, but FotaTarget.DUAL asks for both buds, and only the
        // final value is checked.
        val settings = FotaSettings(SourceType.Single(image.path), FotaMode.ACTIVE, FotaTarget.DUAL, FotaType.TYPICAL, 50)
        val progress = api.fota.startUpdate(settings).takeUntil { it == FotaProgress.Completed || it is FotaProgress.Error }.toList().await()
        assertEquals("$progress", FotaProgress.Completed, progress.last())
        assertEquals("2.6.0", api.device.deviceInfo.await().firmwareVersion)
    }

    @Test
    fun aChp200UpdatedOverRaceCompletesAtTheVersionItsImageNames() {
        val (api, _) = startAsCaller("00:11:22:33:F1:04", Skullcandy.CONFIG_CHP200, scan = true)
        val image = File.createTempFile("chp200", ".bin").apply { deleteOnExit(); writeBytes("CHP200 firmware 1.7.0".toByteArray() + ByteArray(3000) { it.toByte() }) }
        val settings = FotaSettings(SourceType.Single(image.path), FotaMode.ACTIVE, FotaTarget.SINGLE, FotaType.TYPICAL, 50)
        val progress = api.fota.startUpdate(settings).takeUntil { it == FotaProgress.Completed || it is FotaProgress.Error }.toList().await()
        assertEquals("$progress", FotaProgress.Completed, progress.last())
        assertEquals("1.7.0", api.device.deviceInfo.await().firmwareVersion)
    }

    @Test
    fun aT80ReadsItsLastUpdateOverRace() {
        val (api, _) = startAsCaller("00:11:22:33:F1:02", Skullcandy.CONFIG_T80, scan = true)
        // No update is started in this test, so the status read is whatever the newly started
        // headset reports.
        assertEquals(LastFOTAStatus.COMPLETE, api.fota.checkLastFOTAStatus().await())
    }

    @Test
    fun anAxelUpdatedOverWuQiCompletesAtTheVersionItsImageNames() {
        val (api, _) = startAsCaller("00:11:22:33:F7:01", Grandsun.CONFIG_AXEL_EN, scan = true)
        val image = File.createTempFile("axel", ".bin").apply { deleteOnExit(); writeBytes("AXEL firmware 3.4.6".toByteArray() + ByteArray(3000) { it.toByte() }) }
        val settings = FotaSettings(SourceType.Single(image.path), FotaMode.ACTIVE, FotaTarget.SINGLE, FotaType.TYPICAL, 50)
        val progress = api.fota.startUpdate(settings).takeUntil { it == FotaProgress.Completed || it is FotaProgress.Error }.toList().await()
        assertEquals("$progress", FotaProgress.Completed, progress.last())
        // The headset restarted: its API is the one the SDK opened again.
        assertEquals("3.4.6", startedAsCaller.getValue("00:11:22:33:F7:01").api.device.deviceInfo.await().firmwareVersion)
    }
}
