/*
 * Runs one of several single-argument actions, chosen by kind, that all use the stored string
 * argument. The actions rewrite or delete message rows over a connection, set an accessibility
 * description, or compare a string.
 */
package app.database2

import app.db.SqlConnection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class DatabaseAction(val argument: String, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val db = o as SqlConnection
                // Only rows still holding the empty agentId, which is the column default, are
                // given this agent, so rows that already have an agent stay as they are.
                val statement = db.prepare(
                    "\n" +
                        "        UPDATE messages\n" +
                        "        SET agentId = ?\n" +
                        "        WHERE agentId = ''\n" +
                        "    "
                )
                try {
                    statement.bindText(1, argument)
                    statement.step()
                } finally {
                    // Sits in finally so the statement is released even when binding or stepping
                    // throws.
                    statement.close()
                }
                return Unit
            }
            1 -> {
                val db = o as SqlConnection
                val statement = db.prepare("DELETE FROM messages WHERE agentId = ?")
                try {
                    statement.bindText(1, argument)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            2, 3, 4, 5, 6 -> {
                (o as SemanticsPropertyReceiver).contentDescription = argument
                return Unit
            }
            else -> {
                // Fallback for every other kind is a case-sensitive comparison, so "abc" against
                // "ABC" gives false.
                return (o as String).equals(argument, false)
            }
        }
    }
}
