package graphics

/** ARGB colour helpers for colours kept as plain ints. */
object ColorUtils {

    const val TRANSPARENT: Int = 0

    /** [color] with its alpha channel set to [alpha] (0..1). */
    fun withAlpha(color: Int, alpha: Float): Int {
        val a = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
        return (color and 0x00FFFFFF) or (a shl 24)
    }
}
