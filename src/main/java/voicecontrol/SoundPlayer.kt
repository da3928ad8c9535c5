package voicecontrol

/** Plays the voice-control feedback sounds (command accepted, wake word heard, timed out). */
interface SoundPlayer {
    suspend fun playSoundsAccept()

    suspend fun playSoundsEnter()

    suspend fun playSoundsTimeout()
}
