package com.rentenia.sdk.appkitcore.data.manifest.responses

import androidx.annotation.Keep
import com.rentenia.sdk.appkitcore.domain.dto.ManifestFirmwareCollection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key packages fills firmwares; for example, three packages where one has no firmware URL
 * give a domain list of two.
 */
@JsonClass(generateAdapter = true)
@Keep
internal data class ManifestFirmwareCollectionResponse(
    val product: String,
    val version: String,
    val release: String,
    @Json(name = "packages")
    val firmwares: List<ManifestFirmwareResponse>,
) { fun toDomain() = ManifestFirmwareCollection(
    product = product,
    version = version,
    release = release,
    // Packages without a language or firmware URL are skipped
    firmwares = firmwares.mapNotNull { it.toDomain() },
) }
