/*
 * A PermissionState holding an experience id string; equality and hash follow the id alone.
 */
package app.appkit2

class OpenUnsupportedExperience(val experienceId: String) : PermissionState {
    override fun hashCode() = experienceId.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check keeps other states that also carry an experience id from ever equalling
        // this one.
        if (other !is OpenUnsupportedExperience) return false
        if (experienceId != other.experienceId) return false
        return true
    }
    override fun toString() = "OpenUnsupportedExperience(experienceId=$experienceId)"
}
