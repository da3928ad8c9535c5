/*
 * Carries one recognition outcome: text, confidence and processing time in milliseconds.
 */
package app.speech

data class RecognizerResult(val result: String, val confidenceLevel: Double, val totalTime: Long)
