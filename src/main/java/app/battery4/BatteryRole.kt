package app.battery4

/** The earbud a battery level belongs to: the agent (primary) or its partner. */
enum class BatteryRole { AGENT, PARTNER }
