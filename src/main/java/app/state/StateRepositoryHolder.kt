package app.state

/**
 * Holds the repository that keeps the assistant's cloud state (a LunaStateRepository for
 * ObserveAndProcessCloudStatesUseCase); it may be given at construction or assigned later.
 */
class StateRepositoryHolder(@JvmField var repository: Any? = null)
