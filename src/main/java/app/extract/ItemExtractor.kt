package app.extract

/** Takes the items out of a container value (a record, a response), or none. */
interface ItemExtractor {
    fun extractItems(item: Any?): Iterable<*>
}
