/*
 * Holds the favourites DAO and the dispatchers that the favourite use cases share, and exposes the
 * stored favourites as a flow of domain objects.
 */
package favorites

import coroutines.CoroutineDispatchers
import app.db2.PrimaryDaoSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import streams.FavoriteStream

class FavoriteStreamsRepository(
    val favoriteStreamsDao: PrimaryDaoSet,
    val dispatchers: CoroutineDispatchers,
) {
    /**
     * Each list the DAO emits is mapped field by field to FavoriteStream. flowOn moves the
     * upstream query and this mapping onto the IO dispatcher.
     */
    fun observeFavoriteStreams(): Flow<List<FavoriteStream>> = favoriteStreamsDao.observeShortcuts()
        .map { entities ->
            entities.map {
                FavoriteStream(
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
        .flowOn(dispatchers.io)
}
