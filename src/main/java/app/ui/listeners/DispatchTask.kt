package app.ui.listeners

/**
 * Delivers one audio renderer event to the dispatcher's listener, on the dispatcher's handler.
 * Kind 1 is an audio sink error.
 */
class DispatchTask(
    private val dispatcher: ServiceController.EventDispatcher,
    private val error: Exception?,
    private val kind: Int
) : Runnable {
    override fun run() {
        val listener = dispatcher.listener ?: return
        when (kind) {
            1 -> if (error != null) listener.onAudioSinkError(error)
        }
    }
}
