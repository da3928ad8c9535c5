/*
 * Carries one chunk of raw bytes, with a flag set when it ends the answer.
 */
package app.assistant3

import app.util3.StreamsKt

data class CloudInput(
    val isLastItemInAnswer: Boolean,
    val dataChunk: ByteArray,
):StreamsKt()
