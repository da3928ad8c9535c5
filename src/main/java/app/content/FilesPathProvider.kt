/*
 * Builds paths to model files under the app's external files directory, in the form
 * external/models/devicemodel, then optional language, version and inner path segments.
 * getModelFile wraps the string from buildModelPath in a File. Neither method creates anything on
 * disk.
 */
package app.content

import android.content.Context
import app.logging.Logger2
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion
import device.battery.AppKitDeviceInfo
import java.io.File
import java.util.Locale

class FilesPathProvider(private val applicationContext: Context) {
    fun getModelFile(device: AppKitDeviceInfo, language: VoiceLanguage? = null, version: VoiceVersion? = null, filePath: String? = null): File {
        return File(buildModelPath(device, language, version, filePath))
    }

    fun buildModelPath(device: AppKitDeviceInfo, language: VoiceLanguage? = null, version: VoiceVersion? = null, filePath: String? = null): String {
        // If getExternalFilesDir returns null, the error is logged and an IllegalStateException is
        // thrown, so no path is built from a missing directory.
        val externalDirPath: String? = applicationContext.getExternalFilesDir(null)?.path.apply {
            if (this == null) {
                Logger2.instance.error("Files | External directory is not available!")
                throw IllegalStateException("External directory is not available!")
            }
        }
        // The model name is lowercased with the default locale and all spaces are removed, so
        // "Pixel 7 Pro" becomes the folder "pixel7pro".
        var name: String = device.model.lowercase(Locale.getDefault())
        name = name.replace(" ", "")

        var path: String = externalDirPath + fileSeparator + "models" + fileSeparator + name
        // A language whose name is null or blank adds no segment; otherwise its trimmed name is
        // appended.
        if (language?.name.isNullOrBlank().not()) {
            path += fileSeparator + language?.name?.trim()
        }
        // Throws when a version is given without a language; a language with a blank name still
        // passes this check.
        if (version != null && language == null) {
            throw IllegalStateException("Language must be provided when version is provided!")
        }
        if (version?.version.isNullOrBlank().not()) {
            path += fileSeparator + version?.version?.trim()
        }
        // The inner path is appended untrimmed and may hold its own separators, e.g. language
        // "en", version "2" and filePath "a/b.bin" give .../models/pixel7/en/2/a/b.bin.
        if (filePath.isNullOrBlank().not()) {
            path += fileSeparator + filePath
        }
        return path
    }

    companion object {
        /**
         * Platform path separator used to join every segment.
         */
        internal val fileSeparator = File.separator
    }
}
