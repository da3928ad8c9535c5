package stepfactory

import io.mimi.hte.EarSideType

/**
 * The ear a hearing-test step runs on. TestFlowActivity passes `true` for the first ear and `false`
 * for the second; the step reads the flag as [isBinaural] and sends ear number 1 when it is set,
 * 2 otherwise.
 */
data class EarSideSetting(
    val earSide: EarSideType,
    val isBinaural: Boolean,
)
