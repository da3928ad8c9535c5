/*
 * Wraps four unrelated actions behind one Function1, so a caller can hand over an object that
 * holds only an id and a branch number. The argument must match the branch: a SQL connection for
 * the two deletes, a draw scope for drawing, and a resource entry for binding. Any other argument
 * type fails its cast with a ClassCastException.
 */
package app.database.open

import handles.Anchor
import properties.ResourceEntry
import selection.CommandFallback
import selection.FindContinuation
import selection.LoadPresetsContinuation
import app.db.SqlConnection
import app.misc.DrawPainterCallback
import app.ui6.UiHelpers
import drawing.DrawScope
import graphics.AudioModel

/**
 * Single-argument action picked by [branch]: deletes a create-profile item (0) or an event item (1)
 * with [itemId], builds a draw callback (2), or binds cursor info for [itemId] (any other value).
 */
class DatabaseActionFunction(
    private val itemId: Long,
    private val branch: Int,
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return when(branch) {
            0 -> {
                val connection = p1 as SqlConnection
                val id = itemId
                val stmt = connection.prepare("DELETE FROM create_profile_items WHERE id = ?")
                // The statement is closed in finally, so it is released even when binding or
                // stepping throws.
                try {
                    // Index 1 is the only placeholder in the statement, and it takes the item id.
                    stmt.bindLong(1, id)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            1 -> {
                val connection = p1 as SqlConnection
                val id = itemId
                val stmt = connection.prepare("DELETE FROM event_items WHERE id = ?")
                try {
                    stmt.bindLong(1, id)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            2 -> {
                val receiver = p1 as DrawScope
                // Half of the width, which is stored in the upper 32 bits of the packed size.
                val radius = Float.fromBits((receiver.drawContext.size() shr 32).toInt()) / 2f
                // The painter gets the radius, a cached painter built from the same scope and
                // radius, and an audio model keyed by itemId. This branch returns whatever draw
                // returns rather than Unit.
                val painter = DrawPainterCallback(
                    radius,
                    UiHelpers.createCachedPainter(receiver, radius),
                    AudioModel(itemId, 5),
                    2,
                )
                receiver.draw(painter)
            }
            else -> {
                val receiver = p1 as ResourceEntry
                val key = LoadPresetsContinuation.listener
                val cursor = Anchor.Cursor
                val middle = CommandFallback.Middle
                // Pairs the cursor anchor and itemId with the middle fallback, and binds that info
                // under the shared listener key.
                val info = FindContinuation(cursor, itemId, middle, true)
                receiver.bind(key, info)
                Unit
            }
        }
    }
}
