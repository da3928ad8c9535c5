/*
 * Maps one parsed voice pack manifest onto its domain collection. The manifest's single version
 * string is required and is handed down to every pack, so a missing version rejects the whole
 * manifest.
 */
package com.rentenia.sdk.appkitcore.data.manifest.responses

import androidx.annotation.Keep
import com.rentenia.sdk.appkitcore.domain.dto.ManifestIxmeLinCollection
import com.rentenia.sdk.appkitcore.domain.dto.IxmeLin
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi fills voicePacks from the "voiceControlPacks" key, and it becomes an empty list when that
 * key is absent.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class ManifestIxmeLinCollectionResponse(
    val brand: String?,
    val product: String?,
    val version: String?,
    val updatedAt: String?,
    val default: String?,
    @Json(name = "voiceControlPacks") val voicePacks: List<ManifestIxmeLinResponse> = emptyList()
) {
    fun toDomain(): ManifestIxmeLinCollection? {
        // Returns null when version is null. Packs whose own conversion yields null are silently
        // dropped, so the collection can end up with zero packs.
        return ManifestIxmeLinCollection(
            brand = brand,
            product = product,
            version = version ?: return null,
            updatedAt = updatedAt,
            default = default,
            voicePacks = voicePacks.mapNotNull { it.toDomain(version) })
    }
}
