/*
 * Holds an agent entry as Moshi reads it, with wire names fixed by @Json, and maps it to the Agent
 * domain model.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config

import agent.Agent
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
public data class AgentResponse(
    @Json(name = "id")
    public val id: String,
    @Json(name = "label")
    public val label: String,
    @Json(name = "iconURL")
    public val iconURL: String,
    @Json(name = "inputOutputLanguageCannotBeSame")
    public val inputOutputLanguageCannotBeSame: Boolean?,
    @Json(name = "settings")
    public val settings: AgentSettingsResponse,
    @Json(name = "availableCloudLanguages")
    public val availableCloudLanguages: List<String>?,
    @Json(name = "audioProfileId")
    public val audioProfileId: String
) {
    public fun toDomain(): Agent = Agent(
        id = id,
        label = label,
        iconURL = iconURL,
        inputOutputLanguageCannotBeSame = inputOutputLanguageCannotBeSame ?: false,
        settings = settings.toDomain(),
        availableCloudLanguages = availableCloudLanguages ?: emptyList(),
        audioProfileId = audioProfileId
    )
}
