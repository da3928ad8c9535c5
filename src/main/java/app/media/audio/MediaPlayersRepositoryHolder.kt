package app.media.audio

import app.audio8.NarrationAudioPlayer
import app.holders.SessionHolder

/**
 * Exposes the given SessionHolder as mediaPlayersRepository and adds no behaviour. [kind] tells
 * apart the use cases that share one SessionHolder (ModuleFactory passes 4, 2 and 0); no code reads it.
 */
class MediaPlayersRepositoryHolder(val mediaPlayersRepository: SessionHolder, val kind: Int = 0) {
    /** The players repository, under the name the Luna state use cases read (repository.dataSource). */
    val repository: SessionHolder get() = mediaPlayersRepository
}

/** The media player data source the repository holds (its current session player). */
val SessionHolder.dataSource: NarrationAudioPlayer get() = session
