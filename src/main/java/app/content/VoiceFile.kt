package app.content

import java.io.File

/**
 * One file of a voice pack, addressed inside the pack's version folder by an optional directory
 * and a file name. This is the file-path role of the grab-bag [BaseHelper]; [ConfigFile],
 * [KeyWordsModelFile], [WakeWordsModelFile] and [ExperienceConfigFile] are its kinds.
 */
abstract class VoiceFile(val directory: String = "", val fileName: String = "") {

    /**
     * The defaulted constructor in its compiled form (the Java kinds call it): bit 1 of [defaults]
     * leaves [directory] at its default, bit 2 [fileName].
     */
    constructor(directory: String?, fileName: String?, defaults: Int) : this(
        if (defaults and 1 != 0) "" else directory ?: "",
        if (defaults and 2 != 0) "" else fileName ?: "",
    )

    /**
     * The path of the file inside its version folder: the directory and the file name, joined by
     * the file separator only when both are nonblank ("cfg" and "a.json" give "cfg/a.json", a
     * blank directory gives "a.json").
     */
    fun buildPath(): String {
        var path = ""
        if (directory.isNotBlank()) {
            path += directory
        }
        if (path.isNotBlank() && fileName.isNotBlank()) {
            path += File.separator
        }
        path += fileName
        return path
    }
}
