package graph

import app.coroutines2.ProcessingResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The processing session that applies processing-parameter changes. Each change runs under an id
 * (the parameter's name, or "apply"); the states the change goes through are published on
 * [progress] together with that id, and the change's result is returned.
 */
open class GraphPropertyGetter {
    private val mutableProgress = MutableSharedFlow<Pair<String, Any?>>(extraBufferCapacity = 64)

    /** (id, state) of each step of the changes run by [execute]. */
    val progress: SharedFlow<Pair<String, Any?>> = mutableProgress.asSharedFlow()

    /** Runs [action] with an emitter of its progress states and returns its result. */
    open suspend fun execute(id: String, action: suspend ((Any?) -> Unit) -> ProcessingResult): Any =
        action { state -> mutableProgress.tryEmit(id to state) }
}
