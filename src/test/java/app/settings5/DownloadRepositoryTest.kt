/*
 * Writes download records straight into a fresh preferences DataStore through the repository's key
 * helpers, then checks that DownloadRepository rebuilds a FileInfo for each name whose file key is
 * set and ignores a name entry without one.
 */
package app.settings5

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import files.ConnectionMode
import files.FileInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** L4: the downloaded model/asset files and their download status, as kept in the settings store and read back for the download worker. */
@RunWith(RobolectricTestRunner::class) // the store's file moves read android.os.Build
class DownloadRepositoryTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun readsEachRecordedFileWithItsStatusAndSkipsIncompleteOnes() = runBlocking {
        // The file is created only to reserve a unique path, then deleted so the store starts
        // without data on disk.
        val store = PreferenceDataStoreFactory.create { folder.newFile("downloads.preferences_pb").also { it.delete() } }
        store.edit {
            it[DownloadRepository.fileKey("vosk-de.zip")] = "model"
            it[DownloadRepository.fileLanguageKey("vosk-de.zip")] = "de-DE"
            it[DownloadRepository.urlKey("vosk-de.zip")] = "https://models.example/vosk-de.zip"
            it[DownloadRepository.localFilePathKey("vosk-de.zip")] = "/files/vosk-de"
            it[DownloadRepository.statusKey("vosk-de.zip")] = "DOWNLOADED"
            it[androidx.datastore.preferences.core.stringPreferencesKey("file_name_vosk-de.zip")] = "vosk-de.zip"
            it[DownloadRepository.fileKey("tts.bin")] = "tts"
            // tts.bin has no language, URL or local path keys; the expected FileInfo below shows
            // each missing field read back as an empty string and the status HALF_DONE as
            // ConnectionMode.PENDING.
            it[DownloadRepository.statusKey("tts.bin")] = "HALF_DONE"
            it[androidx.datastore.preferences.core.stringPreferencesKey("file_name_tts.bin")] = "tts.bin"
            it[androidx.datastore.preferences.core.stringPreferencesKey("file_name_gone.bin")] = "gone.bin" // no file key: not a file
        }
        val repository = DownloadRepository(store)
        // Compared as sets, so the order loadAll returns is not checked.
        assertEquals(setOf(
            FileInfo("model", "de-DE", "vosk-de.zip", "", "https://models.example/vosk-de.zip", "/files/vosk-de", ConnectionMode.DOWNLOADED),
            FileInfo("tts", "", "tts.bin", "", "", "", ConnectionMode.PENDING)), repository.loadAll().toSet())
        assertNull(repository.loadEntry("gone.bin"))
    }
}
