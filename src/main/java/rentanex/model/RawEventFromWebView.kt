/*
 * Holds an event's category, type and optional byte payload, and overrides equals and hashCode so
 * both treat the payload by content.
 */
package rentanex.model

data class RawEventFromWebView(
    val category: String,
    val type: String,
    val payload: ByteArray?
) {
    // The payload is compared by content, not by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RawEventFromWebView

        if (category != other.category) return false
        if (type != other.type) return false
        // Two null payloads count as equal; a null and a non-null payload never do.
        if (payload != null) {
            if (other.payload == null) return false
            if (!payload.contentEquals(other.payload)) return false
        } else if (other.payload != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + type.hashCode()
        // A null payload adds 0, so objects that are equal always hash the same.
        result = 31 * result + (payload?.contentHashCode() ?: 0)
        return result
    }
}
