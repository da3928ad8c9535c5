/*
 * Maps one firmware package from the manifest JSON to a domain ManifestFirmware, but only when
 * both its language and firmware URL are present.
 */
package com.rentenia.sdk.appkitcore.data.manifest.responses

import androidx.annotation.Keep
import com.rentenia.sdk.appkitcore.domain.dto.ManifestFirmware
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal class ManifestFirmwareResponse(
    val language: String?,
    @Json(name = "firmware")
    val firmwareUrl: String?,
    @Json(name = "language_pack")
    val languageUrl: String?,
    @Json(name = "voice_packs")
    val voicePacks: List<ManifestFirmwareVoiceResponse> = listOf(),
) { fun toDomain() = language?.let { lang ->
    firmwareUrl?.let { firm ->
        ManifestFirmware(
            language = lang,
            firmwareUrl = firm,
            languageUrl = languageUrl,
            voicePacks = voicePacks.map { it.toDomain() },
        )
    }
}}
