package app.usecase

import agents.AgentsRepository
import app.agentstate.AgentsStateStore
import app.data.LocalRepository

/**
 * The agents' settings of one feature (RentaNexComponent). The component builds it in two forms:
 * over the agents' state store and the local repository, and over the feature id and the agents
 * repository. Each form keeps what it is built from; the other parts stay null.
 */
class AgentsSettingsUseCase private constructor(
    val featureId: String?,
    val agentsRepository: AgentsRepository?,
    val agentsStateStore: AgentsStateStore?,
    val localRepository: LocalRepository?,
) {
    constructor(agentsStateStore: AgentsStateStore, localRepository: LocalRepository) :
        this(null, null, agentsStateStore, localRepository)

    constructor(featureId: String, agentsRepository: AgentsRepository) :
        this(featureId, agentsRepository, null, null)
}
