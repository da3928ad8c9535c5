/*
 * Base for integer-coded values: two instances are equal only when their runtime classes match and
 * their values are equal, and the hash is the value itself.
 */
package audio.curation

abstract class Support(
    val value: Int
) {
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Support
        return value == other.value
    }

    final override fun hashCode(): Int {
        return value
    }

    /**
     * CommandSource instances print as Undefined(value); any other subclass prints only its simple
     * class name, without the value.
     */
    final override fun toString(): String {
        return buildString {
            if (this@Support is CommandSource){
                append("Undefined(")
                append(value)
                append(")")
            }else{
                append(javaClass.simpleName)
            }
        }
    }
}
