/*
 * Pairs a state class with a trigger class, equal when both match.
 */
package app.events2

data class TransitionKey(
    val stateClass: Class<*>,
    val triggerClass: Class<*>
)
