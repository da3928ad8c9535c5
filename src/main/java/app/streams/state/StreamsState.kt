package app.streams.state

import events2.EventBus
import favorites.FavoriteStreamsRepository
import favorites.LastPlayedStreamRepository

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
class StreamRecordSaver(val repository: FavoriteStreamsRepository)

/** StreamsFactory id 8: holds the last-played stream repository. */
class LastPlayedStreamHolder(val repository: LastPlayedStreamRepository)
