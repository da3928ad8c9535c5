/*
 * Holds the state machine, its interruption state, and the state saved for resuming.
 */
package app.interruption

public class InterruptionStateHolder(
    public val interruptionState: Enum<*>,
    public val stateMachine: StateMachine<*>,
    public val resumeStateConverter: (Enum<*>) -> Enum<*> = { it }
) {
    public var resumeState: Enum<*>? = null
}
