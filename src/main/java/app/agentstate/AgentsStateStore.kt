package app.agentstate

import java.util.concurrent.ConcurrentHashMap

/**
 * The state of the agents of one feature (RentaNexComponent kind 4), kept by agent id. No caller
 * reads or writes it yet; it starts empty.
 */
class AgentsStateStore(val featureId: String) {
    val states = ConcurrentHashMap<String, Any>()
}
