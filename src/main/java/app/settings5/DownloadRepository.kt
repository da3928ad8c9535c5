/*
 * Rebuilds FileInfo records from a Preferences DataStore that stores each field of a file under
 * its own string key, made of a field prefix plus the file name. loadAll finds file names through
 * keys prefixed "file_name_" and hands each name to loadEntry, which reads a snapshot and
 * assembles the record.
 */
package app.settings5

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import files.ConnectionMode
import files.FileInfo
import kotlinx.coroutines.flow.first

class DownloadRepository(
    val dataStore: DataStore<Preferences>
) {
    suspend fun loadAll(): List<FileInfo> {
        val prefs = dataStore.data.first()
        // Each "file_name_" key marks one file, and stripping the prefix gives the name used to
        // build the other keys, so "file_name_a.mp3" yields "a.mp3".
        val fileNames = prefs.asMap().keys
            .mapNotNull { key -> key.name.takeIf { it.startsWith("file_name_") }?.removePrefix("file_name_") }

        // Names whose "file_key_" value is missing make loadEntry return null, so they are left
        // out of the result.
        @Suppress("UNCHECKED_CAST")
        return fileNames.distinct().mapNotNull { loadEntry(it) }
    }

    suspend fun loadEntry(fileName: String): FileInfo? {
        // Reads a fresh snapshot on every call, so the entries loadAll collects come from separate
        // reads.
        val prefs = dataStore.data.first()
        // The file key is required: without it the whole entry is null, while any other missing
        // field becomes an empty string.
        val foundKey = prefs[fileKey(fileName)] ?: return null

        return FileInfo(
            key = foundKey,
            language = prefs[fileLanguageKey(fileName)].orEmpty(),
            fileName = fileName,
            rawFileName = prefs[rawFileNameKey(fileName)].orEmpty(),
            url = prefs[urlKey(fileName)].orEmpty(),
            localFilePath = prefs[localFilePathKey(fileName)].orEmpty(),
            status = runCatching {
                // A missing status defaults to PENDING, and a stored name that matches no
                // ConnectionMode constant makes valueOf throw, which runCatching also maps to
                // PENDING.
                ConnectionMode.valueOf(prefs[statusKey(fileName)] ?: "PENDING")
            }.getOrDefault(ConnectionMode.PENDING)
        )
    }

    companion object {
        val lock = Any()
        @JvmField
        val cache = LinkedHashMap<String, FileInfo>()

        /**
         * The prefix plus the file name forms the key, so fileKey("a.mp3") names "file_key_a.mp3".
         */
        @JvmStatic fun fileKey(fileName: String) = stringPreferencesKey("file_key_$fileName")
        @JvmStatic fun fileLanguageKey(fileName: String) = stringPreferencesKey("file_language_$fileName")
        @JvmStatic fun urlKey(fileName: String) = stringPreferencesKey("url_$fileName")
        @JvmStatic fun rawFileNameKey(fileName: String) = stringPreferencesKey("raw_file_name_$fileName")
        @JvmStatic fun localFilePathKey(fileName: String) = stringPreferencesKey("local_file_path_$fileName")
        @JvmStatic fun statusKey(fileName: String) = stringPreferencesKey("status_$fileName")
    }
}
