/*
 * Wraps an AudioStateStore, exposed as lunaAudioStateRepository.
 */
package app.media.audio

import app.luna2.AudioStateStore

class LunaAudioStateHolder(val lunaAudioStateRepository: AudioStateStore)
