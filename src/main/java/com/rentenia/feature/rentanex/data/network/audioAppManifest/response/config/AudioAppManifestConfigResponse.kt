package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config

import agent.AudioAppManifestConfig
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AudioAppManifestConfigResponse(
    @Json(name = "defaultAgentId")
    val defaultAgentId: String,

    @Json(name = "speechProcessing")
    val speechProcessing: SpeechProcessingResponse?,

    @Json(name = "agents")
    val agents: List<AgentResponse>,
) {

    /**
     * A null speechProcessing stays null, and agents keep their list order.
     */
    fun toDomain(): AudioAppManifestConfig = AudioAppManifestConfig(
        defaultAgentId = defaultAgentId,
        speechProcessing = speechProcessing?.toDomain(),
        agents = agents.map { it.toDomain() }
    )
}
