package lunamessaging

import app.audio8.NarrationAudioPlayer
import audio.NarrationStateHolder
import audio.NarrationStateRepository

/** The narration state (whether the replies are spoken) for one position of the Luna module. */
fun MessagingStateProvider(player: NarrationAudioPlayer, kind: Int): NarrationStateHolder =
    NarrationStateHolder(NarrationStateRepository(player))
