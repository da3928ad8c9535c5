package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config

import agent.AgentLanguageSettings
import agent.AgentNotification
import agent.AgentSettings
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import voice.VoiceLanguage

/**
 * Each of the four settings must be present in the JSON. Only the values inside them, such as
 * default or available, may be missing.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AgentSettingsResponse(
    @Json(name = "autoCopy")
    val autoCopy: BooleanSettingResponse,

    @Json(name = "responseNotification")
    val responseNotification: BooleanSettingResponse,

    @Json(name = "inputLanguage")
    val inputLanguage: LanguageSettingsResponse,

    @Json(name = "outputLanguage")
    val outputLanguage: LanguageSettingsResponse,
) {
    /**
     * A missing default becomes false or "". defaultRaw keeps the null, so "no default" can be
     * told apart from an empty code. A missing available list becomes empty, and a missing label
     * becomes "".
     */
    fun toDomain(): AgentSettings = AgentSettings(
        autoCopy = AgentNotification(
            action = autoCopy.default ?: false,
            isAvailable = autoCopy.isAvailable
        ),
        responseNotification = AgentNotification(
            action = responseNotification.default ?: false,
            isAvailable = responseNotification.isAvailable
        ),
        inputLanguage = AgentLanguageSettings(
            default = inputLanguage.default ?: "",
            defaultRaw = inputLanguage.default,
            isAvailable = inputLanguage.isAvailable,
            available = inputLanguage.available?.map { response ->
                VoiceLanguage(
                    code = response.code,
                    label = response.label ?: "",
                )
            } ?: emptyList()
        ),
        outputLanguage = AgentLanguageSettings(
            default = outputLanguage.default ?: "",
            defaultRaw = outputLanguage.default,
            isAvailable = outputLanguage.isAvailable,
            available = outputLanguage.available?.map { response ->
                VoiceLanguage(
                    code = response.code,
                    label = response.label ?: "",
                )
            } ?: emptyList()
        ),
    )

}
