/*
 * Builds firmware language choices from the manifest and the FOTA update status. Both public
 * methods fetch the manifest with a true flag, check for a firmware update, and resolve each
 * language's download URL through the companion lookup. The candidate languages come from the
 * manifest's voice packs plus the language the BLE device currently reports.
 */
package app.experiences2

import app.appkit2.FotaAvailable
import app.appkit2.FotaRequired
import ble.DeviceBleManager
import app.di12.FirmwareLanguages
import app.fota2.FotaUpdateChecker
import app.manifest.ManifestRepository
import com.rentenia.sdk.appkitcore.domain.dto.LanguageInfo
import com.rentenia.sdk.appkitcore.domain.dto.LanguagesInfo
import com.rentenia.sdk.appkitcore.domain.dto.Manifest

class FirmwareLanguagesProvider(
    private val fotaManager: FotaUpdateChecker,
    private val repository: ManifestRepository
) : FirmwareLanguages {
    override suspend fun loadLanguageUrl(language: String): String? {
        val manifest = repository.getManifest(true)
        val firmwareUpdateAvailable = isFotaUpdateAvailable()
        return findFirmwareUrl(manifest, language, firmwareUpdateAvailable)
    }

    override suspend fun getLanguagesInfo(): LanguagesInfo? {
        val manifest = repository.getManifest(true)
        val firmwareLanguage = DeviceBleManager.getInstance().appKitDevice.getDeviceInfo().language
        val firmwareUpdateAvailable = isFotaUpdateAvailable()

        var voicesInfo: List<Pair<String, String?>> = emptyList()
        manifest.voices?.voicePacks?.run {
            voicesInfo = map { Pair(it.language.name, it.promptsOnlyRemark) }
        }

        // When no voice pack names the device's current language, that language is added with no
        // remark, so it is always among the candidates.
        if (voicesInfo.none { it.first == firmwareLanguage }) {
            voicesInfo = voicesInfo.plus(Pair(firmwareLanguage, null))
        }

        // Duplicate languages keep their first pair and its remark. Languages without a URL are
        // dropped, except the device's current language, which stays even when its URL is null.
        val languagesInfo =
            voicesInfo
                .distinctBy { it.first }
                .mapNotNull { (language, promptsOnlyRemark) ->
                    val url = findFirmwareUrl(manifest, language, firmwareUpdateAvailable)
                    if (url != null || language == firmwareLanguage) {
                        // Blank remarks become null; a remark of Prompts only becomes (Prompts
                        // only).
                        val remark = if (promptsOnlyRemark.isNullOrBlank()) {
                            null
                        } else {
                            "($promptsOnlyRemark)"
                        }
                        LanguageInfo(language, remark, url)
                    } else {
                        null
                    }
                }

        return LanguagesInfo(firmwareLanguage, languagesInfo)
    }

    private suspend fun isFotaUpdateAvailable(): Boolean =
        fotaManager.checkFirmwareUpdate().let {
            // Only an available or a required update counts; any other check result means no
            // update.
            it is FotaAvailable || it is FotaRequired
        }

    companion object {
        private fun findFirmwareUrl(
            manifest: Manifest,
            language: String,
            optional: Boolean
        ): String? {
            return manifest.fota?.firmwares?.find { it.language == language }?.let { firmware ->
                if (optional.not() && firmware.languageUrl != null) {
                    firmware.languageUrl
                } else {
                    firmware.firmwareUrl
                }
            }
        }
    }
}
