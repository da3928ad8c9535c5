package app.touchdata

import app.touch.ControlSource
import java.util.concurrent.CopyOnWriteArraySet

/** The touch-control settings events: the [registry] of the event sources taking part. */
class TouchEventManager {
    val registry = Registry()

    class Registry {
        private val sources = CopyOnWriteArraySet<ControlSource>()

        fun unregister(source: ControlSource) {
            sources.remove(source)
        }
    }
}
