package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.shortcut

import agent.AgentShortcutAction
import agent.AudioAppManifestShortcuts
import agent.UnknownShortcutAction
import androidx.annotation.Keep
import com.rentenia.feature.rentanex.data.network.audioAppManifest.response.shortcut.action.AgentActionData
import com.rentenia.feature.rentanex.data.network.audioAppManifest.response.ui.AudioAppManifestUiIconResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@Keep
@JsonClass(generateAdapter = true)
data class AudioAppManifestShortcutsResponse(
    @param:Json(name = "id") val id: String,
    @param:Json(name = "title") val title: String,
    @param:Json(name = "icon") val icon: AudioAppManifestUiIconResponse,
    @param:Json(name = "categories") val categories: List<String>,
    @param:Json(name = "renderingType") val renderingType: String,
    @param:Json(name = "actions") val actions: List<AudioAppManifestShortcutActionResponse>
) {
    fun toDomain(moshi: Moshi): AudioAppManifestShortcuts {
        return AudioAppManifestShortcuts(
            id = id,
            title = title,
            icon = icon.toDomain(),
            categories = categories,
            renderingType = renderingType,
            actions = actions.map { action ->
                val actionIcon = action.icon.toDomain()
                // The type match is exact and case-sensitive: "agent" is parsed, while "Agent" or
                // "link" fall to the else branch and keep their raw data.
                when (action.type) {
                    "agent" -> {
                        // A new adapter is fetched for each agent action. This lookup sits outside
                        // runCatching, so a failure here propagates instead of falling back.
                        val agentDataAdapter = moshi.adapter(AgentActionData::class.java)
                        // An agent payload that can't be parsed falls back to an unknown action
                        runCatching {
                            // fromJsonValue converts the raw data tree into AgentActionData. A
                            // null result ends in the same UnknownShortcutAction as a thrown
                            // exception, and that action carries the original data.
                            agentDataAdapter
                                .fromJsonValue(action.data)
                                ?.let { data ->
                                    AgentShortcutAction(
                                        id = action.id,
                                        title = action.title,
                                        icon = actionIcon,
                                        agentId = data.agentId,
                                        action = data.action
                                    )
                                }
                        }
                            .getOrNull()
                            ?: UnknownShortcutAction(
                                id = action.id,
                                title = action.title,
                                icon = action.icon.toDomain(),
                                type = action.type,
                                rawData = action.data
                            )
                    }

                    else -> UnknownShortcutAction(
                        id = action.id,
                        title = action.title,
                        icon = actionIcon,
                        type = action.type,
                        rawData = action.data
                    )
                }
            }.toCollection(ArrayList())
        )
    }
}
