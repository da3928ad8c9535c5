/*
 * Immutable data class carrying one wake word string, compared by value.
 */
package app.voice2

data class RecognizedWakeWord(
    val wakeWord: String
)
