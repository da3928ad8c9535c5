package app.transport.dispatch

import app.quaridex.cache.MediaStateHolder
import app.quaridex.cache.StreamingRepository
import app.streaming2.SessionTokenManager
import quaridex.streaming.QuariDexStreamingApi

/**
 * The play kit's streaming scope as its factories read it: the streaming service API and the
 * streaming repository, player state holder and session-token manager built on first use.
 */
class AppScope(
    val streamingApi: QuariDexStreamingApi,
    val streamingRepository: Lazy<StreamingRepository>,
    val mediaStateHolder: Lazy<MediaStateHolder>,
    val sessionTokenManager: Lazy<SessionTokenManager>,
)
