/*
 * Builds localized language lists for the current agent and publishes them as one
 * AgentLanguagesEvent; nothing is published when there is no current agent. The app language is
 * resolved once, and every cloud, input and output code is renamed in that language through
 * localizeLanguageName, so all three lists share one display locale.
 */
package app.io2

import agents.AgentsRepository
import norratro.AgentLanguagesEvent
import app.events8.EventPublisher
import voice.profile.VoiceLanguage2
import java.util.Locale

class UpdateAgentsLanguagesUseCase(
    private val agentsRepository: AgentsRepository,
    private val dispatchUIAgentManagerEventUseCase: EventPublisher,
    private val getAppLanguageBasedOnSystemLanguageUseCase: GetAppLanguageBasedOnSystemLanguageUseCase
) {
    suspend fun updateAgentsLanguages() {
        val currentAgent = agentsRepository.getCurrentAgentInfo()
        if (currentAgent != null) {
            // resolveAppLanguage reads the current agent from the repository again on its own.
            val appLanguageCode = getAppLanguageBasedOnSystemLanguageUseCase.resolveAppLanguage()
            val availableCloudLanguages =
                currentAgent.availableCloudLanguages.map {
                    localizeLanguageName(
                        language = VoiceLanguage2(code = it, name = it),
                        languageCode = appLanguageCode
                    )
                }
            val inputLanguages = currentAgent.settings.inputLanguageSettings
                .availableLanguages
                .map {
                    localizeLanguageName(
                        language = VoiceLanguage2(code = it, name = it),
                        languageCode = appLanguageCode
                    )
                }
            val outputLanguages = currentAgent.settings.outputLanguageSettings
                .availableLanguages
                .map {
                    localizeLanguageName(
                        language = VoiceLanguage2(code = it, name = it),
                        languageCode = appLanguageCode
                    )
                }
            dispatchUIAgentManagerEventUseCase.publish(
                AgentLanguagesEvent(
                    availableCloudLanguages = availableCloudLanguages,
                    availableInputLanguages = inputLanguages,
                    availableOutputLanguages = outputLanguages
                )
            )
        }
    }

    companion object {
        /**
         * Only language.code is read; the incoming name is replaced by the language and country
         * names rendered in the locale of languageCode.
         */
        fun localizeLanguageName(
            language: VoiceLanguage2,
            languageCode: String
        ): VoiceLanguage2 {
            val name = Locale.forLanguageTag(language.code).getDisplayLanguage(
                Locale.forLanguageTag(
                    languageCode
                )
            )
            val country = Locale.forLanguageTag(language.code).getDisplayCountry(
                Locale.forLanguageTag(
                    languageCode
                )
            )

            // For example, code pt-BR shown in en-US gives Portuguese and Brazil, so "Portuguese
            // (Brazil)". Code fr has a blank country and stays "French". When the name and country
            // are equal, the name is not repeated.
            val localizedName = if (country.isNotBlank() && name != country) {
                "$name ($country)"
            } else {
                name
            }
            return VoiceLanguage2(
                code = language.code,
                name = localizedName
            )
        }
    }
}
