/*
 * Requests links from the links repository with the configured license key, the device's resolved
 * language and, as the platform, the language that the device SDK reports.
 */
package app.experiences2

import app.auth.ConfigHolder
import app.links.LinksRepository
import app.manifest.DeviceHolder
import app.util2.fetchLanguage

internal class LinksLoader(
    private val experienceCoreConfigDataSource: ConfigHolder,
    private val renteniaSdkRepository: DeviceHolder,
    private val linksRepository: LinksRepository
) {
    suspend fun loadLinks(): LinksResponse? {
        // The device is read once and supplies both the language and the platform value.
        val device = renteniaSdkRepository.getDevice()
        val config = experienceCoreConfigDataSource.getConfig()
        val clientId = config.licenseKey
        val language = device.fetchLanguage()
        val platform = device.sdk.getDeviceInfo().language
        return linksRepository.getLinks(clientId, language, platform)
    }
}
