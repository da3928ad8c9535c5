package processing

import app.coroutines2.ApplicatorError
import app.coroutines2.Failure
import app.coroutines2.ProcessingResult
import app.coroutines2.Stop
import graph.GraphPropertyGetter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One parameter of the sound processing (enabled, intensity, ...). A new value is applied through
 * the session: every registered [ParameterApplicator] gets it (the headset, the player, ...), and
 * the value is kept only when all of them took it. [state] tells the value and where a change
 * stands ([ApplyingState], [FailedState] or [ParameterStateTag.DEFAULT]).
 */
abstract class ProcessingParameter(
    initialValue: Any?,
    val parameterName: String,
    val session: GraphPropertyGetter,
    val parameterHandler: ParameterUpdateHandler
) {
    /** The last value that all applicators took. */
    @Volatile
    var value: Any? = initialValue

    /** When set, gives the current value instead of [value] (null falls back to [value]). */
    var valueProvider: (() -> Any?)? = null

    private val applicators = CopyOnWriteArrayList<ParameterApplicator>()

    private val mutableState = MutableStateFlow(ProcessingParameterState(initialValue, ParameterStateTag.DEFAULT))
    val state: StateFlow<ProcessingParameterState> = mutableState

    fun currentValue(): Any? = valueProvider?.invoke() ?: value

    fun addApplicator(applicator: ParameterApplicator) {
        applicators.add(applicator)
    }

    fun removeApplicator(applicator: ParameterApplicator) {
        applicators.remove(applicator)
    }

    /** Applies [value] through the session; gives a [ProcessingResult] (Stop or Failure). */
    open suspend fun apply(value: Any?): Any =
        session.execute(parameterName) { emit -> notifyApplicators(value, emit) }

    /**
     * Hands [newValue] to every applicator in turn; the first error stops the run and leaves the
     * value unchanged. Each state change is published on [state] and passed to [emit].
     */
    suspend fun notifyApplicators(newValue: Any?, emit: (Any?) -> Unit): ProcessingResult {
        publish(ProcessingParameterState(currentValue(), ApplyingState(newValue)), emit)
        for (applicator in applicators) {
            val result = applicator.applyWithTimeout(newValue)
            if (result is ApplicatorError) {
                val cause = IllegalStateException("$parameterName: ${result.message}")
                publish(ProcessingParameterState(currentValue(), FailedState(newValue, cause)), emit)
                return Failure(cause)
            }
        }
        value = newValue
        publish(ProcessingParameterState(newValue, ParameterStateTag.DEFAULT), emit)
        return Stop.INSTANCE
    }

    private fun publish(newState: ProcessingParameterState, emit: (Any?) -> Unit) {
        mutableState.value = newState
        emit(newState)
    }
}
