package com.dorririx.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so JSON missing either fails to decode.
 */
@Serializable
@Keep
internal data class Bundle(
    val iso: String,
    val items: List<Item>,
)
