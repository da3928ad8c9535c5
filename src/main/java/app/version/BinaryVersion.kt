/*
 * Base for version numbers stored as int components. A missing major, minor or patch reads as -1.
 * Equality compares the concrete class and those parts.
 */
package app.version

abstract class BinaryVersion(vararg numbers: Int) {

    val components: IntArray = numbers

    val major: Int = numbers.getOrNull(0) ?: -1
    val minor: Int = numbers.getOrNull(1) ?: -1
    val patch: Int = numbers.getOrNull(2) ?: -1

    val extras: List<Int> = if (numbers.size > 3) {
        // This check runs only when more than three components are given.
        require(numbers.size <= 1024) { "BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}." }
        numbers.drop(3)
    } else {
        listOf()
    }

    override fun equals(other: Any?): Boolean = this === other || other is BinaryVersion &&
            javaClass == other.javaClass &&
            major == other.major &&
            minor == other.minor &&
            patch == other.patch &&
            extras == other.extras

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extras.hashCode()
        return result
    }

    /**
     * Output stops at the first -1, so (1, -1, 3) prints "1", and no components prints "unknown".
     */
    override fun toString(): String = components.takeWhile { it != -1 }.joinToString(".").ifEmpty { "unknown" }
}
