package app.streams.state

import events2.EventBus
import favorites.FavoriteStreamsRepository
import favorites.DeleteFavoriteStream
import favorites.LastPlayedStreamRepository
import favorites.SaveFavoriteStream
import streams.FavoriteStream

/*
 * The stream-library objects that app/di9/StreamsFactory builds (ids 4 to 8). Their callers show
 * only the constructors, so each keeps the object it is built from and nothing more.
 */

/** StreamsFactory id 4: holds the locator's event bus. */
class EventManagerHolder(val eventBus: EventBus)

/** StreamsFactory id 5: a second holder of the locator's event bus. */
class EventManagerRef(val eventBus: EventBus)

/** StreamsFactory id 6: holds the favourite streams repository. */
class FavoriteStreamsHolder(val repository: FavoriteStreamsRepository)

/** StreamsFactory id 7 (the locator's audioAppSource): saves stream records to the favourites. */
class StreamRecordSaver(val repository: FavoriteStreamsRepository) {
    /**
     * Toggles a stream in the favourites: one that is a favourite already (isFavorite) is deleted by
     * its key (streamId, broadcastAddress), any other is saved with all its fields.
     */
    suspend fun save(
        streamId: String,
        broadcastAddress: String,
        broadcastName: String,
        isFavorite: Boolean,
        streamName: String?,
        description: String?,
        language: String?,
        metadata: Any,
        isEncrypted: Boolean,
    ) {
        if (isFavorite) {
            DeleteFavoriteStream(repository)(streamId, broadcastAddress)
        } else {
            SaveFavoriteStream(repository)(
                FavoriteStream(streamId, broadcastAddress, streamName, description, language, metadata as Map<*, *>, broadcastName, isEncrypted),
            )
        }
    }
}

/** StreamsFactory id 8: holds the last-played stream repository. */
class LastPlayedStreamHolder(val repository: LastPlayedStreamRepository)
