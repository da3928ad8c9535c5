package agent

/**
 * An agent's state as app/scanning/MappingCollector (kind 1) reads it: only its config, which that
 * collector passes on. The code shows no other member nor the config's type.
 */
class AgentState(val config: Any?)
