/*
 * Serializes a manifest to JSON with Moshi and writes it to the device model's directory at
 * innerPath, replacing any file already there.
 */
package files2

import app.logging.Logger2
import com.rentenia.sdk.appkitcore.domain.dto.Manifest
import device.battery.AppKitDeviceInfo

internal class ManifestWriter(
    private val manager: ManifestStore,
    private val manifest: Manifest,
    private val device: AppKitDeviceInfo,
    private val innerPath: String
) {
    suspend fun write() {
        val adapter = manager.moshi.adapter(manifest.javaClass)
        val fileContent = adapter.toJson(manifest)

        val manifestFile = manager.filesPathProvider.resolveModelFile(
            deviceInfo = device,
            innerPath = innerPath
        )

        // The old file is deleted and missing parent directories are created before the new file
        // is made, so the write starts on a fresh file even when the directories did not exist
        // yet.
        manifestFile.delete()
        manifestFile.parentFile?.mkdirs()
        manifestFile.createNewFile()

        manifestFile.writeText(fileContent)
        Logger2.instance.info(
                "Files | File was saved. (innerPath = $innerPath)"
        )
    }
}
