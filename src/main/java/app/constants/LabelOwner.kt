package app.constants

/**
 * What a [LabelProvider] labels: a named code shown as "NAME(0xVALUE)" (index 0), or a [prefix]
 * joined with the lazily computed [tag] (other indexes).
 */
interface LabelOwner {
    /** The code's name (a String). */
    val name: Any?

    /** The code's number, shown as unsigned hex. */
    val value: Int

    /** The part before the dot. */
    fun prefix(): String

    /** A lazy holding the part after the dot (a String). */
    val tag: Any?
}
