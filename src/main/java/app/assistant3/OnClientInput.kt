/*
 * Carries one chunk of text, with a flag set when it ends the answer.
 */
package app.assistant3

import app.util3.StreamsKt

data class OnClientInput(
    val isLastItemInAnswer: Boolean,
    val textChunk: String,
):StreamsKt()
