package app.api

import app.agents.AgentsCoordinator
import app.audio.InterruptionController
import app.common.DefaultCallback
import app.common.DefaultProvider
import app.conversation.AudioStateHolder
import app.coroutines.md.Luna
import app.dispatch3.Dispatcher
import app.notify.AgentsNotifier
import app.prompt.PromptPlayer
import app.settings.SettingsSelector
import app.usecase.AgentsSettingsUseCase
import app.usecase.AgentsSyncUseCase
import app.usecase.FeatureAgentsUseCase
import components.AgentStateLoader
import components.RegenerateMessageUseCase
import luna.agents.AgentsUseCase

/**
 * The API of one feature's agents (app.jalvivel.RentaNexComponent.api): the nineteen parts the
 * component builds, kept in the order it passes them.
 */
class RentaNexApi(
    val featureId: String,
    val luna: Luna,
    val promptPlayer: PromptPlayer,
    val defaultProvider: DefaultProvider,
    val defaultCallback: DefaultCallback,
    val telemetry: Dispatcher,
    val regenerateMessageUseCase: RegenerateMessageUseCase,
    val defaultSettingsSelector: SettingsSelector,
    val settingsSelector: SettingsSelector,
    val audioState: AudioStateHolder,
    val interruptionController: InterruptionController,
    val agentsSettingsUseCase: AgentsSettingsUseCase,
    val agentStateLoader: AgentStateLoader,
    val featureAgentsUseCase: FeatureAgentsUseCase,
    val agentsCoordinator: AgentsCoordinator,
    val agentsSyncUseCase: AgentsSyncUseCase,
    val agentsUseCase: AgentsUseCase,
    val agentsNotifier: AgentsNotifier,
    val featureAgentsSettings: AgentsSettingsUseCase,
)
