package app.luna.audio

import audio.AudioModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The silence generator that [AudioActivityHandler] launches when the headset is deactivated: about
 * five seconds of zero-filled audio packets sent through [model] ([StreamAudioPackets] with its
 * defaults). [completion] is the continuation the handler passes (null for a fresh launch).
 */
class ActionLambda(
    private val model: AudioModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(StreamAudioPackets()) { model.invoke() }
    }
}
