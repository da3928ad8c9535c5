package utils

/**
 * Looks up a "key: value" line: the key is the text before the first colon, trimmed; the value is
 * the rest of the line after that colon, trimmed. The first matching line wins; null when none
 * matches.
 */
fun findValueByKey(key: String, lines: List<String>): String? =
    lines.firstOrNull { line -> line.substringBefore(":", "").trim() == key }
        ?.substringAfter(":")
        ?.trim()
