/*
 * A PermissionState for an unsupported experience, holding an optional id and a required name;
 * both take part in equality.
 */
package app.appkit2

class UnsupportedExperienceOpened(val experienceId: String?, val experienceName: Identifier) : PermissionState {
    /**
     * Name-only form: the id is null, so it equals only other instances with a null id and the
     * same name.
     */
    constructor(experienceName: Identifier) : this(null, experienceName)
    /**
     * A null id adds 0, leaving the name's hash as the whole result.
     */
    override fun hashCode() = 31 * (experienceId?.hashCode() ?: 0) + experienceName.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnsupportedExperienceOpened) return false
        if (experienceId != other.experienceId) return false
        if (experienceName != other.experienceName) return false
        return true
    }
    override fun toString() = "UnsupportedExperienceOpened(experienceId=$experienceId, experienceName=$experienceName)"
}
