package events

/** Takes the values handed to it, one at a time. */
fun interface Sink {
    fun accept(value: Any?)
}
