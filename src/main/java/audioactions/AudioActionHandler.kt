package audioactions

import agents.AccountDetailsDependencies
import agents.AgentsRepository
import app.audio3.AudioManifestLoader
import app.coroutines.md.Luna
import app.io2.GetAppLanguageBasedOnSystemLanguageUseCase
import app.settings4.AgentSettingsStore
import audioapp.network.AudioAppApi

/**
 * The voice-input pieces of an AI audio app taken together (the assistant, the language choice, the
 * account, the settings and the agents), with the manifest loader or the app's API.
 */
class AudioActionHandler(
    val luna: Luna,
    val languageUseCase: GetAppLanguageBasedOnSystemLanguageUseCase,
    val account: AccountDetailsDependencies,
    val manifestLoader: AudioManifestLoader?,
    val settings: AgentSettingsStore,
    val agentsRepository: AgentsRepository,
    val featureApi: AudioAppApi?,
) {
    constructor(
        luna: Luna,
        languageUseCase: GetAppLanguageBasedOnSystemLanguageUseCase,
        account: AccountDetailsDependencies,
        manifestLoader: AudioManifestLoader,
        settings: AgentSettingsStore,
        agentsRepository: AgentsRepository,
    ) : this(luna, languageUseCase, account, manifestLoader, settings, agentsRepository, null)

    constructor(
        luna: Luna,
        languageUseCase: GetAppLanguageBasedOnSystemLanguageUseCase,
        account: AccountDetailsDependencies,
        settings: AgentSettingsStore,
        agentsRepository: AgentsRepository,
        featureApi: AudioAppApi,
    ) : this(luna, languageUseCase, account, null, settings, agentsRepository, featureApi)
}
