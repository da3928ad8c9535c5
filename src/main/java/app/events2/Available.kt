package app.events2

/**
 * Available state
 *
 */
data class Available(val capability: Capability) : State()
