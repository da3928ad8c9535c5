package voice

/**
 * The cloud-assistant (Luna) session starter that audio.AudioModel holds as `audioState`: StartSession
 * runs [startSession] and reads its Boolean as "the session started". The first commit's class was a
 * merged holder; only this role is written. [start] is the cloud session call of whoever builds it.
 */
class SdkHolder(private val start: suspend () -> Boolean) {
    suspend fun startSession(): Boolean = start()
}
