/*
 * Checks that RelayFotaControl refuses FOTA settings whose image paths point to a file that does
 * not exist.
 */
package app.lorvevel.control

import com.lorvevel.sdk.api.device.LorvevelDevice
import com.lorvevel.sdk.api.ota.FotaSettings
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RelayFotaControlTest {

    @Test
    fun missingBinFilesAreNotAccepted() {
        val sdk = LorvevelSdkManager.INSTANCE
        val connector = LorvevelConnector(sdk, RuntimeEnvironment.getApplication())
        // Gives the connector a device with a MAC address, so the control has a device when the
        // paths are set.
        connector.device = LorvevelDevice().apply { deviceMAC = "00:11:22:33:44:55" }
        val control = RelayFotaControl(sdk, connector)
        // Nothing creates this file in the cache directory; both targets of the dual setting use
        // the same missing path.
        val missing = File(RuntimeEnvironment.getApplication().cacheDir, "missing.bin").path

        val settings = FotaSettings(
            FotaSettings.FotaTypeEnum.Typical, FotaSettings.FotaTargetEnum.Dual, missing, missing
        )

        assertFalse(control.setFilePaths(settings))
    }
}
