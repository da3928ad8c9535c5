package parsing

/**
 * Strips the blanks and line breaks around a number read from a device text response, so that
 * " 2\r" can be passed to toInt(). Anything else is left for the caller's parse to reject.
 */
fun toParsableNumber(value: String): String = value.trim()
