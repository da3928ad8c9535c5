package app.processing

import app.logging.Logger2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Where the profile's deferred requests run: the IO dispatcher. */
object ProcessingDispatcher {
    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO
}

/**
 * A deferred request of the hearing profile ([step]: a suspend step such as the anonymous login or
 * the preset and visualization loads), run by [run] on [dispatcher]'s thread pool; a failure is
 * logged under [tag] and rethrown.
 */
class ProcessingMapper(
    private val step: Any,
    private val dispatcher: ProcessingDispatcher,
    val tag: String,
) {
    suspend fun run(): Any? = withContext(dispatcher.dispatcher) {
        try {
            when (step) {
                is ProcessingStep -> step.process()
                is app.auth3.AnonymousLoginFlow -> step()
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    (step as suspend () -> Any?).invoke()
                }
            }
        } catch (e: Exception) {
            Logger2.instance.error("$tag | request failed: ${e.message}", e)
            throw e
        }
    }
}

/** One suspend step a [ProcessingMapper] runs. */
fun interface ProcessingStep {
    suspend fun process(): Any?
}
