package app.experiences2

import app.auth.FlowPair

/**
 * Holds one FlowPair given at construction; the val is never reassigned.
 */
class GestureEventHolder(
    val eventManager: FlowPair,
)
