/*
 * Supplies values derived from a drag state, chosen by kind: 0 tells whether a key is being
 * dragged, 1 returns the list's layout info, and 2 and higher compute a float position for the
 * dragged item along the list's axis, or 0 when nothing is dragged.
 */
package app.gesture

import com.google.common.util.concurrent.n_2

import app.misc.Orientation
import lazylist.MeasureResult
import offsets.IntOffsets

class ReorderOffsetProvider(@JvmField val state: DragState, @JvmField val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                return this.state.draggingKeyState.value != null
            }
            1 -> {
                return this.state.listLayout.layoutInfo()
            }
            2 -> {
                val state = this.state
                val item = state.draggingItem()
                val f: Float
                if (item != null) {
                    val layoutInfo = state.listLayout.layoutInfo()
                    val orientation = layoutInfo.orientation()
                    val measureResult = layoutInfo.result as MeasureResult
                    // The packed viewport size is split by orientation ordinal: 0 takes the low 32
                    // bits, 1 the high 32 bits; e.g. 0x00000438_00000960 gives 2400 for ordinal 0
                    // and 1080 for ordinal 1.
                    val extent = when (orientation.ordinal) {
                        0 -> measureResult.viewportSize() and 0xffffffffL
                        1 -> measureResult.viewportSize() shr 32
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val viewportEnd = extent.toInt()
                    val offset = item.offset()
                    // Viewport extent minus the value n_2.X returns for the item's offset, minus
                    // 1; e.g. extent 2400 and value 300 give 2099.
                    f = viewportEnd - n_2.X(
                        IntOffsets.pack((offset shr 32).toInt(), (offset and 0xffffffffL).toInt()),
                        state.orientation()
                    ) - 1.0f
                } else {
                    f = 0.0f
                }
                return f
            }
            else -> {
                val state = this.state
                val item = state.draggingItem()
                val f: Float
                if (item != null) {
                    val offset = item.offset()
                    val start = n_2.X(
                        IntOffsets.pack((offset shr 32).toInt(), (offset and 0xffffffffL).toInt()),
                        state.orientation()
                    )
                    val size = item.size()
                    val orientation = state.orientation()
                    // Vertical takes the low half of the packed size and Horizontal the high half;
                    // with start 300 and extent 120 the result is 419, one less than start plus
                    // extent.
                    val extent = when (orientation) {
                        Orientation.Vertical -> size and 0xffffffffL
                        Orientation.Horizontal -> size shr 32
                    }
                    f = start + extent.toInt() - 1.0f
                } else {
                    f = 0.0f
                }
                return f
            }
        }
    }
}
