package app.values

/** Two values packed into one Long (as the relay-FOTA session keeps them); 0 is the empty pair. */
@JvmInline
value class PackedValue(val packed: Long)
