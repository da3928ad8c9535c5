/*
 * Stores an item's order, type id and removed flag, serializable by both Moshi and
 * kotlinx.serialization; @Keep stops shrinking tools from removing or renaming it.
 */
package com.rentenia.earbuds.data.preferences

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
@kotlinx.serialization.Serializable
data class ExperienceUiProperties(
    val order: Int,
    val typeId: String,
    val isRemoved: Boolean,
)
