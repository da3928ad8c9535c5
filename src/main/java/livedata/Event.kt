package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** A one-shot value for LiveData: its content is handed out once, so it is not replayed on re-observe. */
class Event<out T>(private val content: T) {

    private var handled = false

    /** The content on the first call, null afterwards. */
    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}

/** Observes [Event]s, passing each content to [onEvent] only once. */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner) { event -> event?.getContentIfNotHandled()?.let(onEvent) }
}
