package app.ui.listeners

import android.os.Handler
import com.google.android.exoplayer2.audio.AudioRendererEventListener

/**
 * An audio renderer's side of its event reporting: `eventDispatcher` posts events to the
 * listener on the listener's handler.
 */
class ServiceController(val eventDispatcher: EventDispatcher) {

    class EventDispatcher(val handler: Handler?, val listener: AudioRendererEventListener?)
}
