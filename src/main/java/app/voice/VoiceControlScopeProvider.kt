package app.voice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Builds the coroutine scope of a [VoiceControlRegistry] (the registry's lazy scope): I/O
 * dispatcher, a supervisor job so one failed voice job does not cancel the others, and the
 * registry's error handler, which logs what the jobs throw.
 */
class VoiceControlScopeProvider(private val registry: VoiceControlRegistry) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + registry.exceptionHandler)
}
