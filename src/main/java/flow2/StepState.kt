package flow2

/**
 * The toolbar data of a flow step: its [title], and whether the step's action (its footer button)
 * is enabled.
 */
data class StepState(
    val title: String,
    val isEnabled: Boolean = true,
)

/** The header and footer data of a simple step, under the names some steps use. */
typealias HeaderFooterData = SimpleStepData
typealias StepData = SimpleStepData
