/*
 * Lists the voice languages stored as subfolders of the device's model folder, one VoiceLanguage
 * per subfolder name.
 */
package app.content

import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import device.battery.AppKitDeviceInfo
import java.io.File

class LoadVoiceLanguages(
    private val repository: LanguageConfigLoader,
    private val device: AppKitDeviceInfo
) {
    operator fun invoke(): List<VoiceLanguage> {
        // A missing or unreadable folder makes listFiles return null, giving an empty list; plain
        // files are skipped.
        return (repository.filesPathProvider.getModelFile(
            device = device
        ).listFiles()
            ?.filter { it.isDirectory } ?: emptyList())
            .mapNotNull {
                val basePath = repository.filesPathProvider.buildModelPath(device = device)
                val path = it.path
                if (path.startsWith(basePath)) {
                    // With base /m/dev and separator /, child /m/dev/en gives en; children outside
                    // the base are dropped.
                    val voicePath = path.substringAfter("$basePath${FilesPathProvider.fileSeparator}")
                    val voiceTypePath = voicePath.split(File.separator).firstOrNull()
                    voiceTypePath?.let(::VoiceLanguage)
                } else {
                    null
                }
            }
    }
}
