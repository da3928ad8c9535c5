package shortcuts.db

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * The query side of the three shortcut DAOs (what Room generates for their @Query methods): rows
 * of one device read with bound parameters, as a one-shot list or as a flow that re-reads when the
 * table changes, and parameterised deletes.
 */
internal object ShortcutDaoQueries {

    suspend fun <T> read(db: RoomDatabase, sql: String, args: List<Any>, row: (SQLiteStatement) -> T): List<T> =
        performSuspending(db, true, false) { connection -> query(connection, sql, args, row) }

    fun <T> observe(db: RoomDatabase, table: String, sql: String, args: List<Any>, row: (SQLiteStatement) -> T): Flow<List<T>> =
        createFlow(db, false, arrayOf(table)) { connection -> query(connection, sql, args, row) }

    suspend fun write(db: RoomDatabase, block: (SQLiteConnection) -> Unit) {
        performSuspending(db, false, true, block)
    }

    suspend fun execute(db: RoomDatabase, sql: String, args: List<Any>) = write(db) { connection ->
        val statement = connection.prepare(sql)
        try {
            bind(statement, args)
            statement.step()
        } finally {
            statement.close()
        }
    }

    private fun <T> query(connection: SQLiteConnection, sql: String, args: List<Any>, row: (SQLiteStatement) -> T): List<T> {
        val statement = connection.prepare(sql)
        try {
            bind(statement, args)
            val result = ArrayList<T>()
            while (statement.step()) result.add(row(statement))
            return result
        } finally {
            statement.close()
        }
    }

    private fun bind(statement: SQLiteStatement, args: List<Any>) {
        args.forEachIndexed { index, value ->
            when (value) {
                is Int -> statement.bindLong(index + 1, value.toLong())
                is Long -> statement.bindLong(index + 1, value)
                else -> statement.bindText(index + 1, value.toString())
            }
        }
    }
}
