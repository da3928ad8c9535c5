package statements

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * A database statement run on a Room connection (`performSuspending(db, ..., DaoStatement(...))`);
 * [kind] selects the statement and the captured values are its arguments.
 */
class DaoStatement private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (SQLiteConnection) -> Any {

    /** Kind 6: store [gains] as the preset at [index]. */
    constructor(gains: List<Float>, index: Int, kind: Int) : this(kind, gains, index)

    /** A statement bound to [database]. */
    constructor(database: Any, kind: Int) : this(kind, database, null)

    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
        6 -> {
            @Suppress("UNCHECKED_CAST")
            val gains = first as List<Float>
            val index = second as Int
            // Gains are kept comma-separated, as the seeding callback writes them.
            connection.prepare("UPDATE eq_settings SET gains = ? WHERE presetIndex = ?").use { statement ->
                statement.bindText(1, gains.joinToString(","))
                statement.bindLong(2, index.toLong())
                statement.step()
            }
            getTotalChangedRows(connection)
        }
        else -> throw IllegalStateException("No statement of kind $kind")
    }
}
