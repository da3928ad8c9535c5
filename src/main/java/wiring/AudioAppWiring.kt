package wiring

import agents.AgentsRepository
import agents.FeatureDataStore
import app.settings4.AgentSettingsStore
import auth.FeatureAuthenticator

/*
 * The two-piece links of an AI audio app's model, under the names its setup calls.
 */

/** The feature's own flags (onboarding played, badges) in the app's settings store. */
fun DataBridge(settings: AgentSettingsStore, featureId: String): FeatureDataStore = FeatureDataStore(featureId, settings)

/** The agents of the signed-in user (the repository reads the user's stored agent). */
fun DataBridge(user: FeatureAuthenticator, agentsRepository: AgentsRepository): AgentsRepository = agentsRepository

/** The agents of the session (their settings live in the app's settings store). */
fun StateBridge(agentsRepository: AgentsRepository, settings: AgentSettingsStore): AgentsRepository = agentsRepository
