/*
 * An Identifier holding one string; it equals another Value2 exactly when the two strings match.
 */
package app.appkit2

class Value2(
    val `value`: String,
) : Identifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Value2) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Value(value=$value)"
    }
}
