/*
 * Pairs a superhearing mode with a gain that may be null.
 */
package app.hearing.model

data class SuperhearingState(
    val superhearingMode: SuperhearingMode,
    val gain: Float?
)
