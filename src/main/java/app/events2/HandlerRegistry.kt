package app.events2

/**
 * The transitions of the state machine, keyed by the state class and the trigger class they
 * handle.
 */
class HandlerRegistry {
    val map: MutableMap<TransitionKey, Any> = HashMap()

    fun register(stateClass: Class<*>, triggerClass: Class<*>, handler: Any) {
        map[TransitionKey(stateClass, triggerClass)] = handler
    }
}
