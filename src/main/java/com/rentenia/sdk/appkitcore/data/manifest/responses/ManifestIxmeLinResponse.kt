/*
 * Holds one voice pack entry from the manifest JSON and converts it into the domain IxmeLin. The
 * caller supplies the version because entries carry none of their own.
 */
package com.rentenia.sdk.appkitcore.data.manifest.responses

import androidx.annotation.Keep
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.rentenia.sdk.appkitcore.domain.dto.IxmeLin
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON keys "WWmodel", "KWmodel" and "config" map to the wake word, keyword and configuration
 * URL fields.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class ManifestIxmeLinResponse(
    val language: String?,
    @Json(name = "WWmodel") val wakeWordsModelUrl: String?,
    @Json(name = "KWmodel") val keyWordsModelUrl: String?,
    @Json(name = "config") val configUrl: String?,
    @Json(name = "promptsOnly") val promptsOnly: String?
) {
    /**
     * Returns null if language or any of the three URLs is missing. promptsOnly stays optional and
     * is passed through as is, even when null.
     */
    fun toDomain(version: String): IxmeLin? {
        return IxmeLin(
            language = VoiceLanguage(language ?: return null),
            wakeWordsModelUrl = wakeWordsModelUrl ?: return null,
            keyWordsModelUrl = keyWordsModelUrl ?: return null,
            configurationUrl = configUrl ?: return null,
            version = VoiceVersion(version),
            promptsOnlyRemark = promptsOnly
        )
    }
}
