package luna.agents

import agents.AgentsRepository
import app.events8.EventPublisher
import app.logging.Logger2
import norratro.OnAvailableAgentsUpdate

/**
 * Tells the UI the agents again after the active agent changed: with an agent selected, the
 * agents that the repository holds go out as an available-agents event. With none selected,
 * nothing is sent.
 *
 * This is the role that UpdateActiveAgentUseCase and AgentManager import under the name of the
 * app.holder2.SwitchableHolder grab-bag (its refreshAgents: no current agent, no event; else the
 * agent list to the UI's event use case), in a class of its own.
 */
class RefreshAgentsUseCase(
    private val agentsRepository: AgentsRepository,
    private val dispatchUIAgentManagerEventUseCase: EventPublisher,
) {

    suspend fun refreshAgents() {
        agentsRepository.getStoredAgentId() ?: return
        val agents = agentsRepository.agentsInfoDataSource.map.values.toList()
        Logger2.instance.debug("AAK | RefreshAgentsUseCase | agents: ${agents.size}")
        dispatchUIAgentManagerEventUseCase.publish(OnAvailableAgentsUpdate(agents))
    }
}
