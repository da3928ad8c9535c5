package app.dispatch

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

/**
 * The pointer that syncShortcuts tracks during one gesture (PointerDispatchHandler kind 0): its id
 * ([selectedId], PointerId(-1) once no pointer is pressed) and its last position.
 */
class RentaNexViewModel(
    var selectedId: PointerId,
    var position: Offset,
)
