package app.experience

/** The source of a filtered event flow: only (value, source) pairs whose source is [target] (by identity) pass. */
interface EventSourceFilter {
    val target: Any?
}
