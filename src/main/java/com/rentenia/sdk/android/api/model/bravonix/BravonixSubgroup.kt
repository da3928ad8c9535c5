package com.rentenia.sdk.android.api.model.bravonix

/**
 * A subgroup (stream) of an LE-audio broadcast, with the language, name and description from
 * its metadata, and the raw metadata by type.
 */
data class BravonixSubgroup(
    val id: String,
    val language: String?,
    val name: String?,
    val description: String?,
    val metadata: Map<String, Any?>
)
