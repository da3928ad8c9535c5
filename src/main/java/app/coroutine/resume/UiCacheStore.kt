package app.coroutine.resume

import app.quaridex.cache.UiCacheRepository
import quaridex.data.SessionTokenStore

/**
 * The UI cache of a play-kit feature (its [uiCacheRepository]: playback state, web view, URL; the
 * feature's own when given) together with the feature's session token store.
 */
class UiCacheStore(val sessionTokenStore: SessionTokenStore, val uiCacheRepository: UiCacheRepository = UiCacheRepository())
