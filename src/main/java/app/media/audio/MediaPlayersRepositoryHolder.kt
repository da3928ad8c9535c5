package app.media.audio

import app.holders.SessionHolder

/**
 * Exposes the given SessionHolder as mediaPlayersRepository and adds no behaviour. [kind] tells
 * apart the use cases that share one SessionHolder (ModuleFactory passes 4, 2 and 0); no code reads it.
 */
class MediaPlayersRepositoryHolder(val mediaPlayersRepository: SessionHolder, val kind: Int = 0)
