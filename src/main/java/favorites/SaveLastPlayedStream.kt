/*
 * Writes the given stream to the DAO as the last-played entry on the IO dispatcher.
 */
package favorites

import com.rentenia.feature.bravonix.data.db.LastPlayedStreamEntity
import kotlinx.coroutines.withContext
import streams.LastPlayedStream

internal class SaveLastPlayedStream(val repository: LastPlayedStreamRepository) {

    suspend operator fun invoke(stream: LastPlayedStream) = with(stream) {
        withContext(repository.dispatchers.io) {
            // Every save uses id 1, so all writes target the same row. Whether an existing row is
            // replaced depends on how insertAction handles conflicts. Metadata is turned into
            // strings the same way as for favourites.
            repository.lastPlayedStreamDao.insertAction(
                LastPlayedStreamEntity(
                    id = 1,
                    streamId = streamId,
                    broadcastAddress = broadcastAddress,
                    streamName = streamName,
                    description = description,
                    language = language,
                    metadata = metadata.entries.associate { (key, value) -> key.toString() to value.toString() },
                    broadcastName = broadcastName,
                    isEncrypted = isEncrypted,
                ),
            )
        }
    }
}
