package analytics

import java.util.concurrent.CopyOnWriteArraySet

/** The listeners told of the audio-app downloads' progress (finished, total). */
class ProgressListeners {
    private val listeners = CopyOnWriteArraySet<(Int, Int) -> Unit>()

    fun addListener(listener: Any?) {
        @Suppress("UNCHECKED_CAST")
        (listener as? (Int, Int) -> Unit)?.let(listeners::add)
    }

    fun removeListener(listener: Any?) {
        listeners.remove(listener)
    }

    /** Hands the progress to every listener. */
    fun notifyProgress(finished: Int, total: Int) {
        listeners.forEach { it(finished, total) }
    }
}
