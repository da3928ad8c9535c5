package sources

import app.audio8.NarrationAudioPlayer

/**
 * The source of narration playback events: the assistant's player, whose playback audio.AudioModel
 * observes to learn when a spoken reply has finished.
 */
class NarrationEventsSource(val player: NarrationAudioPlayer)
