/*
 * Reads a language configuration file from disk and parses its JSON with Moshi into a
 * LanguageConfigurationResponse. It returns null instead of throwing when the file is missing or
 * cannot be read or parsed, and a file that fails is deleted.
 */
package app.content

import app.logging.Logger2
import com.rentenia.feature.voicecontrol.data.ixmeLin.responses.LanguageConfigurationResponse
import com.squareup.moshi.Moshi
import coroutines.CoroutineDispatchers
import java.io.File

class LanguageConfigLoader(@JvmField internal val filesPathProvider: FilesPathProvider,
                           private val moshi: Moshi,
                           @JvmField internal val fileUnzipper: ZipExtractor,
                           internal val coroutineDispatchers: CoroutineDispatchers) {
    /**
     * path only appears in log messages; the bytes come from the File argument.
     */
    fun readLanguageConfig(file: File, path: String): LanguageConfigurationResponse? {
        if (!file.exists()) {
            Logger2.instance.warn("Files | File does not exist, not able to read it! (path = $path)")
            return null
        }
        try {
            val fileContent: String = file.bufferedReader().use { it.readText() }
            Logger2.instance.debug("Files | File content: $fileContent (path = $path)")
            val adapter = moshi.adapter(LanguageConfigurationResponse::class.java)
            // A JSON null literal makes fromJson return null, which is turned into an exception so
            // it reaches the catch below like any other parse failure.
            return adapter.fromJson(fileContent) ?: throw IllegalStateException("Files | Not able to parse file! (path = $path)")

        } catch (ex: Exception) {
            // Any read or parse error deletes the file so a later read sees it as missing; the
            // result of delete is ignored and null is returned.
            Logger2.instance.errorWithCause("Files | File is corrupted! Deleting... (path = $path)", ex)
            file.delete()
        }
        return null
    }
}
