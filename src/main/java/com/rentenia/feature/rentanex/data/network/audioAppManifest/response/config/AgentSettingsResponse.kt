package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config

import agent.AgentLanguageSettings
import agent.AgentNotification
import agent.AgentSettings
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four blocks are non-null, so parsing fails when any block is absent or null; only the inner
 * default and available values may be missing. Keep stops code shrinking from removing or renaming
 * the class.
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
     * A missing default becomes false or "". defaultLanguage keeps the null, so "no default" can
     * be told apart from an empty code. A missing available list becomes empty.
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
        inputLanguageSettings = AgentLanguageSettings(
            languageCode = inputLanguage.default ?: "",
            defaultLanguage = inputLanguage.default,
            isAvailable = inputLanguage.isAvailable,
            availableLanguages = inputLanguage.available?.map { response -> response.code } ?: emptyList()
        ),
        outputLanguageSettings = AgentLanguageSettings(
            languageCode = outputLanguage.default ?: "",
            defaultLanguage = outputLanguage.default,
            isAvailable = outputLanguage.isAvailable,
            availableLanguages = outputLanguage.available?.map { response -> response.code } ?: emptyList()
        ),
    )

}
