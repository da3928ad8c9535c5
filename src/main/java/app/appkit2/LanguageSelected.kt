/*
 * A PermissionState recording a chosen language along with its firmware and version strings; all
 * three must match for equality.
 */
package app.appkit2

class LanguageSelected(val firmware: String, val language: String, val version: String) : PermissionState {
    /**
     * Folds firmware, then language, then version with factor 31, the same order the constructor
     * and equals use.
     */
    override fun hashCode() = 31 * (31 * firmware.hashCode() + language.hashCode()) + version.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageSelected) return false
        if (firmware != other.firmware) return false
        if (language != other.language) return false
        if (version != other.version) return false
        return true
    }
    override fun toString() = "LanguageSelected(firmware=$firmware, language=$language, version=$version)"
}
