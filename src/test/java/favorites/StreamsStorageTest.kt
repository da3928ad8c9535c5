/*
 * Saves favourite and last-played stream records through the use cases and repositories over an
 * in-memory StreamsDatabase, then reads them back. A favourite saved with the same first two
 * fields as an existing one replaces it; news shares only the first field and is kept as a
 * separate entry. Metadata values come back as strings, so 96 is read as "96". The last-played
 * store is empty at first and then returns the most recent save. The file-level suppression gives
 * access to internal declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorites

import androidx.room.Room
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

/** H2: favourite and last-played LE-audio broadcast streams are kept in the streams database (the app's generated Room class and schema) and read back. */
@RunWith(RobolectricTestRunner::class)
class StreamsStorageTest {

    @Test
    fun favouritesAndTheLastPlayedStreamAreKept() = runBlocking {
        // In memory, so each run starts empty and nothing is left after close.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StreamsDatabase::class.java).build()
        val dispatchers = DefaultCoroutineDispatchers()
        val favorites = FavoriteStreamsRepository(db.getFavoriteStreamDao(), dispatchers)
        val lastPlayed = LastPlayedStreamRepository(db.getLastPlayedStreamDao(), dispatchers)
        // The kbps metadata is an Int here; it is read back as the string "96".
        val jazz = FavoriteStream("7", "AA:BB:CC:00:11:22", "Jazz", null, "en", mapOf("codec" to "LC3", "kbps" to 96), "Cafe", true)
        val news = FavoriteStream("7", "AA:BB:CC:00:11:33", "News", "Hourly", null, emptyMap<String, String>(), "Station", false)

        // Saved under an old name first, so the later save of jazz must replace it.
        SaveFavoriteStream(favorites)(jazz.copy(streamName = "Old name"))
        SaveFavoriteStream(favorites)(news)
        SaveFavoriteStream(favorites)(jazz) // same stream of the same broadcaster: replaced
        // Compared as sets, so the order of the flow's first list does not matter.
        assertEquals(setOf(jazz.copy(metadata = mapOf("codec" to "LC3", "kbps" to "96")), news), favorites.observeFavoriteStreams().first().toSet())

        // Before any save, loading gives null.
        assertNull(LoadLastPlayedStream(lastPlayed)())
        SaveLastPlayedStream(lastPlayed)(LastPlayedStream("1", "AA:BB:CC:00:11:44", "Talk", null, null, emptyMap<String, String>(), "Radio", false))
        val latest = LastPlayedStream("7", "AA:BB:CC:00:11:22", "Jazz", null, "en", mapOf("codec" to "LC3"), "Cafe", true)
        // A different first two fields than the earlier save; loading returns this one.
        SaveLastPlayedStream(lastPlayed)(latest)
        assertEquals(latest, LoadLastPlayedStream(lastPlayed)())
        // Closes the in-memory database at the end of the test.
        db.close()
    }
}
