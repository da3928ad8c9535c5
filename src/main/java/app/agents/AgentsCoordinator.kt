package app.agents

import agents.AgentsRepository
import app.agentstate.AgentsStateStore
import app.bridge.LunaBridge
import app.session.AudioSessionManager
import luna.agents.NotifyAllAgentsSettingsUpdatedUseCase

/**
 * Coordinates the agents of one feature (app.jalvivel.RentaNexComponent). The component builds it in
 * two forms: the feature's coordinator over the agents repository and the settings-updated
 * notifier, and (agentsCoordinator()) one over the agents' state store, its own audio session
 * manager and a bridge to the feature's Luna. Each form keeps what it is built from; the other
 * parts stay null.
 */
class AgentsCoordinator private constructor(
    val featureId: String?,
    val agentsRepository: AgentsRepository?,
    val notifyAllAgentsSettingsUpdatedUseCase: NotifyAllAgentsSettingsUpdatedUseCase?,
    val agentsStateStore: AgentsStateStore?,
    val audioSessionManager: AudioSessionManager?,
    val lunaBridge: LunaBridge?,
) {

    constructor(
        featureId: String,
        agentsRepository: AgentsRepository,
        notifyAllAgentsSettingsUpdatedUseCase: NotifyAllAgentsSettingsUpdatedUseCase,
    ) : this(featureId, agentsRepository, notifyAllAgentsSettingsUpdatedUseCase, null, null, null)

    constructor(
        agentsStateStore: AgentsStateStore,
        audioSessionManager: AudioSessionManager,
        lunaBridge: LunaBridge,
    ) : this(null, null, null, agentsStateStore, audioSessionManager, lunaBridge)
}
