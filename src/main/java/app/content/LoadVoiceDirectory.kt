/*
 * Reads the language config of the folder at absolutePath, passing that path string too.
 */
package app.content

import java.io.File

class LoadVoiceDirectory(
    private val repository: LanguageConfigLoader,
    private val absolutePath: String,
) {
    operator fun invoke() =
        repository.readLanguageConfig(File(absolutePath), absolutePath)
}
