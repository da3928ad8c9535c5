package streams

/**
 * Same eight-field shape as FavoriteStream but a separate type, so instances of the two never
 * compare equal.
 */
data class LastPlayedStream(
    val streamId: String,
    val broadcastAddress: String,
    val streamName: String?,
    val description: String?,
    val language: String?,
    val metadata: Map<*, *>,
    val broadcastName: String,
    val isEncrypted: Boolean,
)
