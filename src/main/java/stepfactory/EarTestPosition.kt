package stepfactory

import io.mimi.hte.EarSideType

/** Where an ear's hearing-test step sits in the flow: its step index (-1 when absent) and the ear. */
data class EarTestPosition(
    val index: Int,
    val earSide: EarSideType,
)
