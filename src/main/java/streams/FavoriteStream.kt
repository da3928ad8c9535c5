package streams

/**
 * Immutable stream record; name, description and language may be null, and data-class equality
 * compares all eight fields.
 */
data class FavoriteStream(
    val streamId: String,
    val broadcastAddress: String,
    val streamName: String?,
    val description: String?,
    val language: String?,
    val metadata: Map<*, *>,
    val broadcastName: String,
    val isEncrypted: Boolean,
)
