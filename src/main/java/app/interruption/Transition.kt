/*
 * Pairs a source and target state as a value: two transitions are equal when both endpoints are
 * equal, and null endpoints hash as 0, so Transition(null, null) hashes to 0. toState exposes the
 * target.
 */
package app.interruption

internal class Transition(
    private val from: Any?,
    private val to: Any?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transition) return false
        if (from != other.from) return false
        if (to != other.to) return false
        return true
    }

    override fun hashCode(): Int {
        var result = from?.hashCode() ?: 0
        result = 31 * result + (to?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Transition(from=$from, to=$to)"
    }

    /** The state this transition leads to (RalroTraStep renders it). */
    val toState: Any?
        get() = to
}
