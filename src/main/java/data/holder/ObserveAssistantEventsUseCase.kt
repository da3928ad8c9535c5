package data.holder

/** The assistant's event-store holder, under the name the coordinator uses. */
typealias ObserveAssistantEventsUseCase = DataSourceHolder
