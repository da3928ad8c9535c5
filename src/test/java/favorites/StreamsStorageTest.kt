@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorites

import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.db2.PrimaryDaoSet
import app.db2.SecondaryDaoSet
import com.rentenia.feature.bravonix.data.db.StreamsDatabase
import dispatcherimpl.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import streams.FavoriteStream
import streams.LastPlayedStream

/** H2: favourite and last-played LE-audio broadcast streams are kept in the streams database and read back. */
@RunWith(RobolectricTestRunner::class)
class StreamsStorageTest {

    /** The database with the schema of the app's open delegate (its generated Room class is not in the build). */
    private class Streams : StreamsDatabase() {
        private val favorites by lazy { PrimaryDaoSet(this) }
        private val lastPlayed by lazy { SecondaryDaoSet(this) }
        override fun getFavoriteStreamDao() = favorites
        override fun getLastPlayedStreamDao() = lastPlayed
        override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(), emptyMap(), "favorite_streams", "last_played_stream")
        override fun clearAllTables() = performClear(false, "favorite_streams", "last_played_stream")
        override fun createOpenDelegate() = object : RoomOpenDelegate(1, "h2", "h2") {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_streams` (`streamId` TEXT NOT NULL, `broadcastAddress` TEXT NOT NULL, `streamName` TEXT, `description` TEXT, `language` TEXT, `metadata` TEXT NOT NULL, `broadcastName` TEXT NOT NULL, `isEncrypted` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`streamId`, `broadcastAddress`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `last_played_stream` (`id` INTEGER NOT NULL, `streamId` TEXT NOT NULL, `broadcastAddress` TEXT NOT NULL, `streamName` TEXT, `description` TEXT, `language` TEXT, `metadata` TEXT NOT NULL, `broadcastName` TEXT NOT NULL, `isEncrypted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
            override fun dropAllTables(connection: SQLiteConnection) = Unit
            override fun onCreate(connection: SQLiteConnection) = Unit
            override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
            override fun onPreMigrate(connection: SQLiteConnection) = Unit
            override fun onPostMigrate(connection: SQLiteConnection) = Unit
            override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
        }
    }

    @Test
    fun favouritesAndTheLastPlayedStreamAreKept() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication()) { Streams() }.build()
        val dispatchers = DefaultCoroutineDispatchers()
        val favorites = FavoriteStreamsRepository(db.getFavoriteStreamDao(), dispatchers)
        val lastPlayed = LastPlayedStreamRepository(db.getLastPlayedStreamDao(), dispatchers)
        val jazz = FavoriteStream("7", "AA:BB:CC:00:11:22", "Jazz", null, "en", mapOf("codec" to "LC3", "kbps" to 96), "Cafe", true)
        val news = FavoriteStream("7", "AA:BB:CC:00:11:33", "News", "Hourly", null, emptyMap<String, String>(), "Station", false)

        SaveFavoriteStream(favorites)(jazz.copy(streamName = "Old name"))
        SaveFavoriteStream(favorites)(news)
        SaveFavoriteStream(favorites)(jazz) // same stream of the same broadcaster: replaced
        assertEquals(setOf(jazz.copy(metadata = mapOf("codec" to "LC3", "kbps" to "96")), news), favorites.observeFavoriteStreams().first().toSet())

        assertNull(LoadLastPlayedStream(lastPlayed)())
        SaveLastPlayedStream(lastPlayed)(LastPlayedStream("1", "AA:BB:CC:00:11:44", "Talk", null, null, emptyMap<String, String>(), "Radio", false))
        val latest = LastPlayedStream("7", "AA:BB:CC:00:11:22", "Jazz", null, "en", mapOf("codec" to "LC3"), "Cafe", true)
        SaveLastPlayedStream(lastPlayed)(latest)
        assertEquals(latest, LoadLastPlayedStream(lastPlayed)())
        db.close()
    }
}
