/*
 * Pairs the decoded image with whether decoding scaled it down.
 */
package app.image2

import b5.j_2

data class DecodeResult(
    val image: j_2,
    val isSampled: Boolean,
)
