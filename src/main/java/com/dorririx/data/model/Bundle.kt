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
) {
    /** One entry of the bundle: a key and its text for [iso]. */
    @Serializable
    @Keep
    internal data class Item(
        val key: String,
        val value: String,
    )
}
