/*
 * Follows one pointer through a gesture and mirrors its id and position into the view model. The
 * first down picks the pointer, and each later event keeps it while it stays pressed or moves to
 * another pressed pointer. Once no pointer is pressed, the id is set to PointerId(-1).
 */
package app.dispatch

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

// Follows the pressed pointers of one gesture and keeps the tracked pointer's id and position
// in the view model until no pointer is pressed any more.
internal suspend fun AwaitPointerEventScope.syncShortcuts(
    viewModel: RentaNexViewModel,
) {
    // With requireUnconsumed = false, tracking starts even when another handler has already
    // consumed the down.
    val noVolumeGate = awaitFirstDown(requireUnconsumed = false)
    viewModel.selectedId = noVolumeGate.id
    viewModel.position = noVolumeGate.position
    // Events are read in the Main pass and no change is ever consumed here, so other handlers
    // still receive them.
    var userPauseState = awaitPointerEvent(PointerEventPass.Main)
    while (true) {
        val current = userPauseState.changes
        val currentSources = ArrayList<PointerInputChange>(current.size)
        var i = 0
        val size = current.size
        while (i < size) {
            val item = current.get(i)
            if (item.pressed) {
                currentSources.add(item)
            }
            i = i + 1
        }
        var j = 0
        val size2 = currentSources.size
        var candidate: PointerInputChange? = null
        while (j < size2) {
            val item = currentSources.get(j)
            // The tracked pointer is preferred while it stays pressed. For example, with pointers
            // 1 and 2 down and pointer 1 released, tracking switches to pointer 2 and its
            // position.
            if (item.id != viewModel.selectedId) {
                j = j + 1
            } else {
                candidate = item
                break
            }
        }
        candidate = candidate
            ?: currentSources.firstOrNull()
        if (candidate != null) {
            viewModel.selectedId = candidate.id
            viewModel.position = candidate.position
        }

        // Only the id is reset here and position keeps the last tracked value, so position alone
        // does not show whether a pointer is down.
        if (currentSources.isEmpty()) {
            viewModel.selectedId = PointerId(-1L)
            return
        } else {
            userPauseState = awaitPointerEvent(PointerEventPass.Main)
        }
    }
}
