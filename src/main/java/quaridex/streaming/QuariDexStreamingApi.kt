package quaridex.streaming

import app.playback.PlaybackService

/**
 * The play kit's streaming service, as PlaybackRepository imports it: the first commit's
 * [PlaybackService] (POST /v1/playback/{play,next,prev}, the session token "Bearer …" as the
 * Authorization header that StreamingRepository stores).
 */
typealias QuariDexStreamingApi = PlaybackService
