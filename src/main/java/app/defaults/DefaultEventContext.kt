package app.defaults

/** The extra properties of a profile event when its caller adds none (none, as the PTT results card's). */
val DefaultEventContext: Map<String, Any?> = emptyMap()
