/*
 * Lists the voice versions stored as subfolders of one language's model folder for the device, one
 * VoiceVersion per subfolder name.
 */
package app.content

import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion
import device.battery.AppKitDeviceInfo
import java.io.File

class LoadVoiceVersions(
    private val repository: LanguageConfigLoader,
    private val device: AppKitDeviceInfo,
    private val language: VoiceLanguage,
) {
    operator fun invoke(): List<VoiceVersion> {
        // listFiles returns null when the folder is missing or unreadable, which yields an empty
        // list; only directories are kept.
        return (repository.filesPathProvider.getModelFile(
            device = device,
            language = language
        ).listFiles()
            ?.filter { it.isDirectory } ?: emptyList())
            .mapNotNull {
                val basePath = repository.filesPathProvider.buildModelPath(
                    device = device,
                    language = language
                )
                val path = it.path
                if (path.startsWith(basePath)) {
                    // With base /m/dev/en and separator /, child /m/dev/en/v2 gives v2; a child
                    // outside the base gives null and is dropped.
                    val versionPath = path.substringAfter("$basePath${FilesPathProvider.fileSeparator}")
                    val voiceVersion = versionPath.split(File.separator).firstOrNull()
                    voiceVersion?.let(::VoiceVersion)
                } else {
                    null
                }
            }
    }
}
