package com.rentenia.sdk.android.api.audio.domain.entity

/**
 * [value] is kept even when [state] is OFF; the two are not tied together.
 */
data class Transparency(
    val state: State,
    /**
     * The value is in a range 0.0..1.0
     */
    val value: Double
)
