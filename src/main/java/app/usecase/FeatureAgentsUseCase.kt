package app.usecase

import agents.AgentsRepository
import app.agents.AgentsCoordinator
import luna.agents.NotifyAllAgentsSettingsUpdatedUseCase

/**
 * The agents of one feature (RentaNexComponent): keeps the feature id, the agents, the
 * settings-updated notifier and the coordinator it is built from.
 */
class FeatureAgentsUseCase(
    val featureId: String,
    val agentsRepository: AgentsRepository,
    val notifyAllAgentsSettingsUpdatedUseCase: NotifyAllAgentsSettingsUpdatedUseCase,
    val agentsCoordinator: AgentsCoordinator,
)
