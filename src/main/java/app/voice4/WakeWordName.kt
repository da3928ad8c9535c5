/*
 * Wraps a wake word's name string so that equality and hashing follow that string alone.
 */
package app.voice4

data class WakeWordName constructor(
    val name: String
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WakeWordName) return false
        return name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "WakeWordName(name=$name)"
    }


}
