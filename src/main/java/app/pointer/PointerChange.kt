package app.pointer

/**
 * A pointer's current state paired with its state at the previous event.
 */
data class PointerChange(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val previousUptime: Long,
    val previousPosition: Long,
    val previousDown: Boolean,
    val type: Int,
    val history: List<Any?>?,
    val scrollDelta: Long,
    val originalPosition: Long
)
