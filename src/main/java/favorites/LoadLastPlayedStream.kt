/*
 * Reads the stored last-played stream on the IO dispatcher and turns the entity into the
 * LastPlayedStream domain object.
 */
package favorites

import kotlinx.coroutines.withContext
import streams.LastPlayedStream

internal class LoadLastPlayedStream(private val repository: LastPlayedStreamRepository) {

    /**
     * with(repository) lets the body reach the DAO and dispatchers directly. It pairs with
     * SaveLastPlayedStream, which writes every entry with id 1.
     */
    suspend operator fun invoke(): LastPlayedStream? = with(repository) {
        withContext(dispatchers.io) {
            // Returns null when nothing is stored. The entity's fields map one to one.
            lastPlayedStreamDao.loadAction()?.let {
                LastPlayedStream(
                    streamId = it.streamId,
                    broadcastAddress = it.broadcastAddress,
                    streamName = it.streamName,
                    description = it.description,
                    language = it.language,
                    metadata = it.metadata,
                    broadcastName = it.broadcastName,
                    isEncrypted = it.isEncrypted,
                )
            }
        }
    }
}
