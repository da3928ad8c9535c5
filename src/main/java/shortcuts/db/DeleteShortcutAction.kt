/*
 * Deletes matching rows on a given connection. Mode 0 matches hotWord, mode 1 matches
 * buttonGesture, and any other mode deletes favorite_streams rows by streamId and
 * broadcastAddress; key and deviceKey fill the two placeholders in that order.
 */
package shortcuts.db

import androidx.sqlite.SQLiteConnection

internal class DeleteShortcutAction(
    private val key: String,
    private val deviceKey: String,
    private val switchingField: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        val _stmt = _connection.prepare(
            when (switchingField) {
                0 -> "DELETE FROM hotWordsShortcuts WHERE ? = hotWord AND deviceId = ?"
                1 -> "DELETE FROM touchControlsShortcuts WHERE ? = buttonGesture AND deviceId = ?"
                else -> "DELETE FROM favorite_streams WHERE streamId = ? AND broadcastAddress = ?"
            }
        )
        try {
            _stmt.bindText(1, key)
            _stmt.bindText(2, deviceKey)
            _stmt.step()
        } finally {
            // Closed in finally so the statement is released even when step throws.
            _stmt.close()
        }
    }
}
