package encode

/** Options an encode is done with, as name/value pairs. */
class EncodeOptions(val values: Map<String, Any?> = emptyMap())
