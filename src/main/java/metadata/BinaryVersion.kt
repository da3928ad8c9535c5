/*
 * Holds a version as an int array, exposing the first three numbers as major, minor and patch and
 * any further numbers as a list; a part that is not given reads as -1. isAtLeast compares major,
 * then minor, then patch. equals and hashCode use the same four parts, and equals also requires
 * the same runtime class, so two subclasses with equal numbers are never equal.
 */
package metadata

abstract class BinaryVersion(vararg numbers: Int) {
    private val numbers: IntArray = numbers

    @JvmField
    val major: Int = numbers.getOrNull(0) ?: -1

    @JvmField
    val minor: Int = numbers.getOrNull(1) ?: -1

    @JvmField
    val patch: Int = numbers.getOrNull(2) ?: -1

    @JvmField
    val extraNumbers: List<Int> = if (numbers.size > 3) {
        // This check runs only when more than three numbers are given.
        if (numbers.size > 1024) {
            throw IllegalArgumentException(
                "BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}."
            )
        }

        numbers.drop(3)
    } else {
        emptyList()
    }

    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false

        if (this.minor > minor) return true
        if (this.minor < minor) return false

        // The patch number decides only when major and minor are equal. Missing parts are -1, so
        // an empty version is never at least 0.0.0.
        return this.patch >= patch
    }

    final override fun equals(other: Any?): Boolean =
        other != null &&
            javaClass == other.javaClass &&
            major == (other as BinaryVersion).major &&
            minor == other.minor &&
            patch == other.patch &&
            extraNumbers == other.extraNumbers

    /**
     * Each step adds 31 * result to the running value instead of replacing it, so major 1 and
     * minor 2 give 1 + 31 + 2 = 34.
     */
    final override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraNumbers.hashCode()
        return result
    }

    final override fun toString(): String {
        val list = mutableListOf<Int>()
        // Printing stops at the first -1, so (1, -1, 3) prints "1". With no numbers before a -1,
        // the result is "unknown".
        for (num in numbers) {
            if (num == -1) break
            list.add(num)
        }

        return if (list.isEmpty()) {
            "unknown"
        } else {
            list.joinToString(".")
        }
    }
}
