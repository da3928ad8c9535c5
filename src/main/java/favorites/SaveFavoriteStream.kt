/*
 * Stores a FavoriteStream as a favourite entity on the IO dispatcher and stamps it with the
 * current time.
 */
package favorites

import com.rentenia.feature.bravonix.data.db.FavoriteStreamEntity
import kotlinx.coroutines.withContext
import streams.FavoriteStream

internal class SaveFavoriteStream(private val repository: FavoriteStreamsRepository) {

    /**
     * The result is whatever insertShortcut returns. How an already saved stream is treated
     * depends on that DAO call.
     */
    suspend operator fun invoke(stream: FavoriteStream) = with(stream) {
        withContext(repository.dispatchers.io) {
            // Metadata keys and values are converted with toString, so any entry that is not a
            // string is stored as its string form.
            repository.favoriteStreamsDao.insertShortcut(
                FavoriteStreamEntity(
                    streamId = streamId,
                    broadcastAddress = broadcastAddress,
                    streamName = streamName,
                    description = description,
                    language = language,
                    metadata = metadata.entries.associate { (key, value) -> key.toString() to value.toString() },
                    broadcastName = broadcastName,
                    isEncrypted = isEncrypted,
                    addedAt = System.currentTimeMillis(),
                ),
            )
        }
    }
}
