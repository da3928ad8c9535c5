/*
 * Holds one voice pack entry of a firmware package and converts it to the domain
 * ManifestFirmwareVoice field by field.
 */
package com.rentenia.sdk.appkitcore.data.manifest.responses

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three keys are required and non-null, so a voice pack missing any of them makes Moshi fail
 * the parse.
 */
@JsonClass(generateAdapter = true)
@Keep
internal class ManifestFirmwareVoiceResponse(
    val voice: String,
    @Json(name = "firmware")
    val firmwareUrl: String,
    @Json(name = "language_pack")
    val languagePackUrl: String,
)
{fun toDomain() =  com.rentenia.sdk.appkitcore.domain.dto.ManifestFirmwareVoice(
    voice = voice,
    firmwareUrl = firmwareUrl,
    languagePackUrl = languagePackUrl,
)}
