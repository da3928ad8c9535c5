/*
 * Pairs a parameter's current value with the state of its latest update.
 */
package processing

data class ProcessingParameterState(
    val value: Any?,
    val updateState: UpdateState
)
