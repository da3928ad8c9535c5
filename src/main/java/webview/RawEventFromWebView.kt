/*
 * Event received from the web view, with a category, a type and an optional byte payload.
 */
package webview

data class RawEventFromWebView(val category: String, val type: String, val payload: ByteArray?) {

    // Payload is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so subclasses never compare equal.
        if (javaClass != other?.javaClass) return false

        other as RawEventFromWebView

        if (category != other.category) return false
        if (type != other.type) return false
        // Two null payloads are equal; null and non-null differ.
        if (payload != null) {
            if (other.payload == null) return false
            if (!payload.contentEquals(other.payload)) return false
        } else if (other.payload != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + type.hashCode()
        // A null payload adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (payload?.contentHashCode() ?: 0)
        return result
    }
}
