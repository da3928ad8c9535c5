package agents

/** The app's agents (their info and settings) as the audio app's model takes them. */
fun AgentsSource(agentsRepository: AgentsRepository): AgentsRepository = agentsRepository
