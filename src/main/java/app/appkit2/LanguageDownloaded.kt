/*
 * A PermissionState naming a downloaded language; two instances are equal, and hash alike, exactly
 * when their language strings match.
 */
package app.appkit2

class LanguageDownloaded(val language: String) : PermissionState {
    override fun hashCode() = language.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageDownloaded) return false
        if (language != other.language) return false
        return true
    }
    override fun toString() = "LanguageDownloaded(language=$language)"
}
