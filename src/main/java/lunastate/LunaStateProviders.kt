package lunastate

import app.holders.SessionHolder
import app.luna2.AudioStateStore
import app.media.audio.LunaAudioStateHolder
import app.media.audio.MediaPlayersRepositoryHolder

/** The media players repository for one position of the Luna module (the kind is kept). */
fun TtsStateProvider(mediaPlayers: SessionHolder, kind: Int): MediaPlayersRepositoryHolder =
    MediaPlayersRepositoryHolder(mediaPlayers, kind)

/** The Luna audio state for one position of the Luna module. */
fun AudioStateProvider(audioState: AudioStateStore, kind: Int): LunaAudioStateHolder =
    LunaAudioStateHolder(audioState)
