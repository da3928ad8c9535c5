package agents

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings5.DownloadRepository
import files.ConnectionMode
import files.FileInfo

/*
 * The download records of app.settings5.DownloadRepository as FileRepository edits them inside a
 * DataStore edit: one record per file name, spread over the repository's per-file keys (the same
 * keys as its DeviceSettingsWriter / DeviceKeysWriter / ConnectionModeWriter edit steps).
 */

private fun fileNameKey(fileName: String) = stringPreferencesKey("file_name_$fileName")

/** The record of [fileName], or null when it has none (read like DownloadRepository.loadEntry). */
internal operator fun MutablePreferences.get(fileName: String): FileInfo? {
    val foundKey = this[DownloadRepository.fileKey(fileName)] ?: return null
    return FileInfo(
        key = foundKey,
        language = this[DownloadRepository.fileLanguageKey(fileName)].orEmpty(),
        fileName = fileName,
        rawFileName = this[DownloadRepository.rawFileNameKey(fileName)].orEmpty(),
        url = this[DownloadRepository.urlKey(fileName)].orEmpty(),
        localFilePath = this[DownloadRepository.localFilePathKey(fileName)].orEmpty(),
        status = runCatching {
            ConnectionMode.valueOf(this[DownloadRepository.statusKey(fileName)] ?: "PENDING")
        }.getOrDefault(ConnectionMode.PENDING),
    )
}

/** Writes every field of [info] as the record of [fileName]. */
internal operator fun MutablePreferences.set(fileName: String, info: FileInfo) {
    this[DownloadRepository.fileKey(fileName)] = info.key
    this[DownloadRepository.fileLanguageKey(fileName)] = info.language
    this[fileNameKey(fileName)] = fileName
    this[DownloadRepository.rawFileNameKey(fileName)] = info.rawFileName
    this[DownloadRepository.urlKey(fileName)] = info.url
    this[DownloadRepository.localFilePathKey(fileName)] = info.localFilePath
    this[DownloadRepository.statusKey(fileName)] = info.status.name
}

/** Removes every key of the record of [fileName]. */
internal fun MutablePreferences.delete(fileName: String) {
    remove(DownloadRepository.fileKey(fileName))
    remove(DownloadRepository.fileLanguageKey(fileName))
    remove(fileNameKey(fileName))
    remove(DownloadRepository.rawFileNameKey(fileName))
    remove(DownloadRepository.urlKey(fileName))
    remove(DownloadRepository.localFilePathKey(fileName))
    remove(DownloadRepository.statusKey(fileName))
}
