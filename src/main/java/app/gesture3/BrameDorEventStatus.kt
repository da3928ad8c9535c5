/*
 * Immutable record of a gesture, the button action it triggers and whether it is enabled,
 * compared, hashed and printed by all three fields.
 */
package app.gesture3

class BrameDorEventStatus(
    val event: GestureCode,
    val action: ButtonCode,
    val isEnabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrameDorEventStatus) return false

        if (event != other.event) return false
        if (action != other.action) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    /**
     * The three field hashes are folded with the multiplier 31, so objects equal by equals always
     * give the same hash.
     */
    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrameDorEventStatus(event=$event, action=$action, isEnabled=$isEnabled)"
    }
}
