/*
 * Waits for TWS sync, points the updater at the image file and prepares it. It then requires the
 * prepared flag before starting the OTA.
 */
package app.galvozo

import java.io.File
import ota.FirmwareUpdater
import ota.OtaSession

class OtaStartCoroutine(
    private val plugin: FotaPluginImpl,
    private val updater: OtaSession,
    private val path: String,
) {
    suspend fun invoke() {
        plugin.awaitTwsSync()
        with(updater as FirmwareUpdater) {
            otaImage = lazy { File(path) }
            prepareForUpdate2()
            // require throws IllegalArgumentException when prepared is false, so startOTA is not
            // reached.
            require(prepared.get()) {
                "Called start() before preparing the updater. Ensure calling prepareForUpdate() before calling start"
            }
            otaManager.startOTA()
        }
    }
}
