package app.logging2

/**
 * A destination for lines of text; each subclass writes them to its own output.
 */
abstract class TextSink {
    abstract fun onText(text: String)
}
