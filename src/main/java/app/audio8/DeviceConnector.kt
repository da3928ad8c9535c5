package app.audio8

/**
 * The hearing mode as the assistant's agent context names it (currentHearingMode): the mode's
 * name in lower case, e.g. ANC becomes "anc".
 */
fun DeviceConnector(mode: Enum<*>): String = mode.name.lowercase()
