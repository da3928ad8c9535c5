package com.rentenia.sdk.appkitcore.domain.dto

/** The voice-control section of the manifest. */
data class ManifestIxmeLinCollection(
    val brand: String?,
    val product: String?,
    val version: String,
    val updatedAt: String?,
    val default: String?,
    val voicePacks: List<IxmeLin>,
)
