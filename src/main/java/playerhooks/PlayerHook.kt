package playerhooks

import app.audio8.NarrationAudioPlayer

/** A process-wide hook onto the player of the last set-up AI audio app (two kinds are set: 0 and 1). */
class PlayerHook(val player: NarrationAudioPlayer, val kind: Int)
