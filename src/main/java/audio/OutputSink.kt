package audio

import androidx.media3.exoplayer.audio.AudioCapabilities
import signals.DispatchEvent

/** An audio output whose capabilities follow the routed device. */
interface OutputSink {

    /** The capabilities in use; null before the first ones are known. */
    var capabilities: AudioCapabilities?

    /** Tells the sink's listeners of a change; null while none listens. */
    val eventDispatcher: EventDispatcher?

    /** Fails when called off the sink's thread. */
    fun verifyThread()

    fun interface EventDispatcher {
        fun dispatch(eventType: Int, event: DispatchEvent)
    }
}
