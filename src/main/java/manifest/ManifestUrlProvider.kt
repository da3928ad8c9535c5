package manifest

import app.appkit2.Environment2
import device.battery.AppKitDeviceInfo
import java.util.Locale

/**
 * The manifest endpoint of one back-end [environment] (kind 0 of app.injection.EndpointFactory,
 * the data module's dataStore that app.manifest.ManifestRepository is given).
 */
class ManifestUrlProvider(val environment: Environment2) {

    /**
     * The manifest host of the environment: the manifest API's host (UAS, as app.ums.api.ManifestApi
     * names its paths), set by `earbuds.server.uas`; otherwise placeholders like the content and
     * licence hosts of app.injection.EndpointFactory, and the fetches fail (the repository then
     * falls back to its cached manifest).
     */
    val baseUrl: String
        get() = System.getProperty("earbuds.server.uas") ?: when (environment) {
            Environment2.PROD -> "https://manifest.prod.example/"
            Environment2.PREPROD -> "https://manifest.staging.example/"
            Environment2.DEV -> "https://manifest.dev.example/"
        }

    /**
     * The URL of a headset's manifest file: per model (lower case, no spaces, as
     * files2.FilesPathProvider keeps it on the phone), then the file name of the requested kind
     * (app.manifest.ManifestRepository.manifestFileName), under the manifests path of
     * app.ums.api.ManifestApi.
     */
    fun manifestUrl(deviceInfo: AppKitDeviceInfo, fileName: String): String =
        baseUrl + "manifests/v1/" + deviceInfo.model.lowercase(Locale.ROOT).replace(" ", "") + "/" +
            fileName.replace(java.io.File.separatorChar, '/')
}
