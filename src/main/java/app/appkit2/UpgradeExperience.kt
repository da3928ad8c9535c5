/*
 * A PermissionState holding the id of an experience to upgrade; equality and hash follow the id
 * alone.
 */
package app.appkit2

class UpgradeExperience(@JvmField val experienceId: String) : PermissionState {
    override fun hashCode() = experienceId.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpgradeExperience) return false
        if (experienceId != other.experienceId) return false
        return true
    }
    override fun toString() = "UpgradeExperience(experienceId=$experienceId)"
}
