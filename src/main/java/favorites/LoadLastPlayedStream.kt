package favorites

import kotlinx.coroutines.withContext
import streams.LastPlayedStream

internal class LoadLastPlayedStream(private val repository: LastPlayedStreamRepository) {

    suspend operator fun invoke(): LastPlayedStream? = with(repository) {
        withContext(dispatchers.io) {
            // Returns null when nothing is stored. The entity's streamDescription, streamLanguage
            // and streamMetadata map to description, language and metadata.
            lastPlayedStreamDao.loadAction()?.let {
                LastPlayedStream(
                    streamId = it.streamId,
                    broadcastAddress = it.broadcastAddress,
                    streamName = it.streamName,
                    description = it.streamDescription,
                    language = it.streamLanguage,
                    metadata = it.streamMetadata,
                    broadcastName = it.broadcastName,
                    isEncrypted = it.isEncrypted,
                )
            }
        }
    }
}
