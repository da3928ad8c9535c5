package appkit

import app.appkit2.ExperienceType

/**
 * Event telling that an experience was dismissed.
 * @param experienceId The id of the experience that was dismissed.
 */
class DismissEvent(val experienceId: ExperienceType) : ExperienceEvent {
    /**
     * Equality depends only on experienceId, so two dismissals of the same experience compare
     * equal and collapse in sets or maps.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DismissEvent) return false
        if (experienceId != other.experienceId) return false

        return true
    }

    override fun hashCode(): Int {
        return experienceId.hashCode()
    }

    override fun toString(): String {
        return "Dismiss(experienceId=$experienceId)"
    }
}
