package app.measure

/**
 * One measured item of a lazy layout: its index and the constraints and direction it was
 * measured with.
 */
data class MeasuredItem(
    val index: Int,
    val constraints: Long,
    val reversed: Boolean
)
