/*
 * Holds one wake word entry from the manifest JSON and copies its three strings, all declared
 * non-null, unchanged into the domain AudioAppManifestWakeWord.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response

import agent.AudioAppManifestWakeWord
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AudioAppManifestWakeWordResponse(
    @Json(name = "identifier") val identifier: String,
    @Json(name = "phrase") val phrase: String,
    @Json(name = "agentId") val agentId: String,
) {
    /**
     * Copies each field as it is, with no checks or defaults.
     */
    fun toDomain(): AudioAppManifestWakeWord {
        return AudioAppManifestWakeWord(
            identifier = identifier,
            phrase = phrase,
            agentId = agentId
        )
    }
}
