package app.usecase

import agents.AgentsRepository
import luna.agents.NotifyAllAgentsSettingsUpdatedUseCase

/** The agents' sync of one feature (RentaNexComponent): keeps the agents and the settings-updated notifier. */
class AgentsSyncUseCase(
    val agentsRepository: AgentsRepository,
    val notifyAllAgentsSettingsUpdatedUseCase: NotifyAllAgentsSettingsUpdatedUseCase,
)
