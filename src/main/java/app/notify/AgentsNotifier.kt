package app.notify

import agents.AgentsRepository
import app.events8.EventPublisher
import app.flow6.DialogueMessageSource

/**
 * The notifier of one feature's agents (RentaNexComponent): keeps the agents, the message source
 * and the UI's event use case it is built from.
 */
class AgentsNotifier(
    val agentsRepository: AgentsRepository,
    val messageSource: DialogueMessageSource,
    val dispatchUIAgentManagerEventUseCase: EventPublisher,
)
