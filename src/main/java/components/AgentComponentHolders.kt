package components

import agents.AgentsRepository
import app.agentstate.AgentsStateStore
import app.events8.EventPublisher
import app.flow6.DialogueMessageSource
import luna.agents.NotifyAllAgentsSettingsUpdatedUseCase

/**
 * The two agent roles that app.jalvivel.RentaNexComponent builds under the name of the
 * ComponentHolder grab-bag (imported there as ComponentHolder), each as its own class.
 *
 * With the feature id first (the grab-bag's kind 7: feature id, agents, message source, UI event
 * use case): the regenerate-message use case.
 */
fun agentComponentHolder(
    featureId: String,
    agentsRepository: AgentsRepository,
    messageSource: DialogueMessageSource,
    dispatchUIAgentManagerEventUseCase: EventPublisher,
): RegenerateMessageUseCase =
    RegenerateMessageUseCase(featureId, agentsRepository, messageSource, dispatchUIAgentManagerEventUseCase)

/**
 * With the agents repository first (the grab-bag's kind 6: agents, state, UI event use case,
 * settings-updated notifier): the agents' state loader.
 */
fun agentComponentHolder(
    agentsRepository: AgentsRepository,
    agentsStateStore: AgentsStateStore,
    dispatchUIAgentManagerEventUseCase: EventPublisher,
    notifyAllAgentsSettingsUpdatedUseCase: NotifyAllAgentsSettingsUpdatedUseCase,
): AgentStateLoader =
    AgentStateLoader(agentsRepository, agentsStateStore, dispatchUIAgentManagerEventUseCase, notifyAllAgentsSettingsUpdatedUseCase)

/**
 * The agents' state of one feature towards the UI (the grab-bag's kind 6 role): keeps the agents,
 * their state store, the UI's event use case and the settings-updated notifier it is built from.
 */
class AgentStateLoader(
    val agentsRepository: AgentsRepository,
    val agentsStateStore: AgentsStateStore,
    val dispatchUIAgentManagerEventUseCase: EventPublisher,
    val notifyAllAgentsSettingsUpdatedUseCase: NotifyAllAgentsSettingsUpdatedUseCase,
)
