package app.geometry

/**
 * Converts a packed screen position into the local coordinates of a layout.
 */
fun interface PositionMapper {
    fun toLocal(position: Long): Long
}
