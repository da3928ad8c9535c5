/*
 * A PermissionState naming the ExperienceType that was purchased, compared by that type alone.
 */
package app.appkit2

class ExperiencePurchased(val type: ExperienceType) : PermissionState {
    /**
     * Hashes the type's id while equals compares the type, so equal types must share an id.
     */
    override fun hashCode() = type.id.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExperiencePurchased) return false
        if (type != other.type) return false
        return true
    }
    override fun toString() = "ExperiencePurchased(type=$type)"
}
