package favorites

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import app.db2.AdapterHolder
import app.db2.PrimaryDaoSet
import app.db2.SecondaryDaoSet
import com.rentenia.feature.bravonix.data.db.FavoriteStreamEntity
import com.rentenia.feature.bravonix.data.db.LastPlayedStreamEntity
import kotlinx.coroutines.flow.Flow
import shortcuts.db.ShortcutDaoQueries

/*
 * The query methods of the stream DAOs (PrimaryDaoSet = favourite streams, SecondaryDaoSet = last
 * played stream): the row reads are the roles the R8-merged app.adapters.DispatchingFunction
 * carries as kinds 6 and 7; inserts go through each set's insert adapter (INSERT OR REPLACE), and
 * a favourite is deleted by its primary key.
 */

/** All favourite streams, re-read whenever the table changes. */
fun PrimaryDaoSet.observeShortcuts(): Flow<List<FavoriteStreamEntity>> =
    ShortcutDaoQueries.observe(database, "favorite_streams", "SELECT * FROM favorite_streams", emptyList()) { statement ->
        FavoriteStreamEntity(
            streamId = statement.getText(getColumnIndexOrThrow(statement, "streamId")),
            broadcastAddress = statement.getText(getColumnIndexOrThrow(statement, "broadcastAddress")),
            streamName = statement.textOrNull("streamName"),
            description = statement.textOrNull("description"),
            language = statement.textOrNull("language"),
            metadata = cache.readMetadata(statement),
            broadcastName = statement.getText(getColumnIndexOrThrow(statement, "broadcastName")),
            isEncrypted = statement.getLong(getColumnIndexOrThrow(statement, "isEncrypted")).toInt() != 0,
            addedAt = statement.getLong(getColumnIndexOrThrow(statement, "addedAt")),
        )
    }

/** Saves a favourite; one with the same streamId and broadcastAddress is replaced. */
suspend fun PrimaryDaoSet.insertShortcut(entity: FavoriteStreamEntity) =
    ShortcutDaoQueries.write(database) { connection -> daoFactory.insert(connection, entity) }

/** Deletes the favourite with this key. */
suspend fun PrimaryDaoSet.deleteShortcut(streamId: String, broadcastAddress: String) =
    ShortcutDaoQueries.execute(
        database,
        "DELETE FROM favorite_streams WHERE streamId = ? AND broadcastAddress = ?",
        listOf(streamId, broadcastAddress),
    )

/** The last played stream (row id 1), or null when none is stored. */
suspend fun SecondaryDaoSet.loadAction(): LastPlayedStreamEntity? =
    ShortcutDaoQueries.read(database, "SELECT * FROM last_played_stream WHERE id = 1", emptyList()) { statement ->
        LastPlayedStreamEntity(
            id = statement.getLong(getColumnIndexOrThrow(statement, "id")).toInt(),
            streamId = statement.getText(getColumnIndexOrThrow(statement, "streamId")),
            broadcastAddress = statement.getText(getColumnIndexOrThrow(statement, "broadcastAddress")),
            streamName = statement.textOrNull("streamName"),
            description = statement.textOrNull("description"),
            language = statement.textOrNull("language"),
            metadata = cache.readMetadata(statement),
            broadcastName = statement.getText(getColumnIndexOrThrow(statement, "broadcastName")),
            isEncrypted = statement.getLong(getColumnIndexOrThrow(statement, "isEncrypted")).toInt() != 0,
        )
    }.firstOrNull()

/** Saves the last played stream; the row with the same id is replaced. */
suspend fun SecondaryDaoSet.insertAction(entity: LastPlayedStreamEntity) =
    ShortcutDaoQueries.write(database) { connection -> daoFactory.insert(connection, entity) }

private fun SQLiteStatement.textOrNull(column: String): String? {
    val index = getColumnIndexOrThrow(this, column)
    return if (isNull(index)) null else getText(index)
}

/** The metadata column (JSON); null, empty, unparseable or JSON-null metadata reads as an empty map. */
private fun AdapterHolder.readMetadata(statement: SQLiteStatement): Map<String, String> {
    val index = getColumnIndexOrThrow(statement, "metadata")
    val json = if (statement.isNull(index)) null else statement.getText(index)
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        adapter.fromJson(json)?.mapValues { it.value.toString() } ?: emptyMap()
    } catch (e: Exception) {
        emptyMap()
    }
}
