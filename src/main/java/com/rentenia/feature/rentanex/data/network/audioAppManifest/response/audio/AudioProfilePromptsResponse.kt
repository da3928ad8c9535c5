package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import androidx.annotation.Keep
import voice.profile.AudioPromptsDomain
import voice.profile.ConversationPrompts
import voice.profile.SystemPrompts
import voice.profile.VoiceConversationPrompts
import voice.profile.VoiceSystemPrompts
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json names sit on the constructor parameters, so the JSON keys differ from the property
 * names conversationPrompts and systemPrompts.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AudioProfilePromptsResponse(
    @param:Json(name = "conversation")
    val conversationPrompts: List<ConversationPromptsResponse> = emptyList(),
    @param:Json(name = "system")
    val systemPrompts: List<SystemPromptsResponse> = emptyList()
) {
    /**
     * Copies each entry's languageCode and every voice field one to one, keeping
     * list order. Empty lists stay empty.
     */
    fun toDomain(): AudioPromptsDomain = AudioPromptsDomain(
        systemPrompts = systemPrompts.map { systemPromptsResponse ->
            SystemPrompts(
                languageCode = systemPromptsResponse.languageCode,
                voices = systemPromptsResponse.voices.map { voiceSystemPromptsResponse ->
                    VoiceSystemPrompts(
                        voiceId = voiceSystemPromptsResponse.voiceId,
                        unavailable = voiceSystemPromptsResponse.unavailable,
                        noInternet = voiceSystemPromptsResponse.noInternet,
                        quotaExceeded = voiceSystemPromptsResponse.quotaExceeded,
                        voiceControlDisabled = voiceSystemPromptsResponse.voiceControlDisabled,
                        subscriptionRequired = voiceSystemPromptsResponse.subscriptionRequired,
                    )
                }.toCollection(ArrayList()),
            )
        },
        conversationPrompts = conversationPrompts.map { conversationPromptsResponse ->
            ConversationPrompts(
                languageCode = conversationPromptsResponse.languageCode,
                voices = conversationPromptsResponse.voices.map { response ->
                    VoiceConversationPrompts(
                        voiceId = response.voiceId,
                        intro = response.intro,
                        outro = response.outro,
                        thinkingFeedback = response.thinkingFeedback,
                        onboardingIcon = response.onboarding,
                    )
                }.toCollection(ArrayList()),
            )
        },
    )
}
