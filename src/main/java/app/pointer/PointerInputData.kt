package app.pointer

/**
 * The state of one pointer in an input event. Positions are packed offsets (x in the high 32
 * bits, y in the low 32 bits, as floats).
 */
class PointerInputData(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val screenPosition: Long,
    val down: Boolean,
    val pressure: Float,
    val type: Int,
    val history: List<Any?>?,
    val scrollDelta: Long,
    val originalPosition: Long
)
