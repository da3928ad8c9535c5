package app.text

/** Argument checks for number-to-text conversions. */
object TextChecks {
    /** Returns [radix] when it lies in 2..36 (Character.MIN_RADIX..MAX_RADIX), else throws. */
    @JvmStatic
    fun checkRadix(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
        }
        return radix
    }
}
