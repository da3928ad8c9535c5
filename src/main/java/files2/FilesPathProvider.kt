/*
 * Builds a device model's file path under the app's external files directory: models, then the
 * model name, then optional language, version and inner-path segments, each added only when
 * non-blank.
 */
package files2

import android.content.Context
import app.logging.Logger2
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion
import device.battery.AppKitDeviceInfo
import java.io.File
import java.util.Locale

class FilesPathProvider(private val applicationContext: Context) {

    companion object {
        val separator = File.separator
    }

    fun resolveModelFile(deviceInfo: AppKitDeviceInfo, language: VoiceLanguage? = null, version: VoiceVersion? = null, innerPath: String? = null): File {
        // Lowercases the model name with the default locale and removes every space, so "Model X
        // 2" becomes "modelx2".
        var path = deviceInfo.model.lowercase(Locale.getDefault()).replace(" ", "")
        val externalDirectory = applicationContext.getExternalFilesDir(null)?.path

        if (externalDirectory == null) {
            Logger2.instance.error("Files | External directory is not available!")
        }

        path = "$externalDirectory$separator" +
                "models$separator" +
                "$path"

        if (language != null) {
            if (!language.name.isNullOrBlank()) {
                path = "$path$separator${language.name?.trim()}"
            }
        }

        // A version without a language throws IllegalStateException. A language with a blank name
        // passes this check but adds no segment, so the version then sits directly under the model
        // directory.
        if (version != null && language == null) {
            throw java.lang.IllegalStateException("Language must be provided when version is provided!")
        }

        if (version != null) {
            if (!version.version.isNullOrBlank()) {
                path = "$path$separator${version.version?.trim()}"
            }
        }

        if (innerPath != null) {
            if (!innerPath.isBlank()) {
                path = "$path$separator$innerPath"
            }
        }

        return File(path)
    }
}
