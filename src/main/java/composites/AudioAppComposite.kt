package composites

import agents.AccountDetailsDependencies
import agents.AgentsRepository
import auth.FeatureAuthenticator

/** The user's account details source, as the audio app's model takes it with the user and agents. */
fun CompositeService(
    account: AccountDetailsDependencies,
    user: FeatureAuthenticator,
    agentsRepository: AgentsRepository,
): AccountDetailsDependencies = account
