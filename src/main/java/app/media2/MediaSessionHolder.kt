package app.media2

import app.playback.session.MediaSessionRepository

/**
 * Provides access to media session manager.
 */
class MediaSessionHolder(
    val mediaSessionManager: MediaSessionRepository
)
