package luna.agents

import agents.AgentsRepository

/** The agents use case of one feature (RentaNexComponent kind 12), over its [agentsRepository]. */
class AgentsUseCase(val agentsRepository: AgentsRepository)
