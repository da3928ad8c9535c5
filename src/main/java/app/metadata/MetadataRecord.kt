package app.metadata

/** A metadata record: its items, and the record it wraps when it is only an envelope around one. */
open class MetadataRecord(
    private val items: List<Any?> = emptyList(),
    private val wrapped: MetadataRecord? = null,
) {
    /** The record inside this envelope, or this record itself when it wraps none. */
    fun unwrap(): MetadataRecord = wrapped ?: this

    fun items(): Iterable<Any?> = items
}
