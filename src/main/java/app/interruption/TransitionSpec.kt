/*
 * Describes a transition between two states plus whether it also runs in reverse. Equality and
 * hashing include bidirectional, so specs with equal endpoints but different flags are distinct
 * keys; a true flag adds 1 to the hash.
 */
package app.interruption

public class TransitionSpec(
    public val from: Any?,
    public val to: Any?,
    public val bidirectional: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionSpec) return false
        if (from != other.from) return false
        if (to != other.to) return false
        return bidirectional == other.bidirectional
    }

    override fun hashCode(): Int {
        var result = from?.hashCode() ?: 0
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + (if (bidirectional) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Spec(from=$from, to=$to, bidirectional=$bidirectional)"
    }
}
