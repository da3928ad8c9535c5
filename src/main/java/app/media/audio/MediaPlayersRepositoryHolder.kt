package app.media.audio

import app.holders.SessionHolder

/**
 * Exposes the given SessionHolder as mediaPlayersRepository and adds no behaviour.
 */
class MediaPlayersRepositoryHolder(val mediaPlayersRepository: SessionHolder)
