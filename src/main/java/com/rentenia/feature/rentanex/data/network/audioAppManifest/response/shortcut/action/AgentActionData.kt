/*
 * Holds an agent id and an action string read from JSON, with both fields required and non-null.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.shortcut.action

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AgentActionData(
    @Json(name = "agentId") val agentId: String,
    @Json(name = "action") val action: String
)
