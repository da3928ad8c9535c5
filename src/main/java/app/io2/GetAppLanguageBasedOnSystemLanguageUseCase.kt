/*
 * Chooses the app's language code from the language codes of the current agent's conversation
 * prompts, and returns "en-US" when there is no agent or it has no prompts.
 */
package app.io2

import agents.AgentsRepository

class GetAppLanguageBasedOnSystemLanguageUseCase(
    private val agentsRepository: AgentsRepository,
    private val getBestFittingLanguageCodeUseCase: GetBestFittingLanguageCodeUseCase
) {
    suspend fun resolveAppLanguage(): String {
        val currentAgent = agentsRepository.getCurrentAgentInfo()
            ?: return "en-US"
        // The safe call covers both a missing audio profile and missing prompts.
        if (currentAgent.audioProfile?.prompts == null) {
            return "en-US"
        }

        val availableLanguageCodes =
            currentAgent.audioProfile.prompts.conversationPrompts.map { it.languageCode }

        // An empty prompt list still yields a code, because the matcher falls back to "en-US".
        return getBestFittingLanguageCodeUseCase.selectBestFittingLanguage(availableLanguageCodes)
    }
}
