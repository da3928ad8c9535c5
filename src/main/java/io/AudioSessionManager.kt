package io

import agents.AgentsRepository
import agents.AudioAppManifestFetcher
import agents.FeatureDataStore
import app.BrandThemeConfigurator
import dispatchers.CoroutineDispatchers

/**
 * The audio session's pieces of an AI audio app, taken together: its agents, the feature's flags
 * store, the agents seen by the signed-in user, the manifest source, the theme and the dispatchers.
 */
class AudioSessionManager(
    val agentsRepository: AgentsRepository,
    val featureFlags: FeatureDataStore,
    val userAgents: AgentsRepository,
    val manifestSource: AudioAppManifestFetcher,
    val theme: BrandThemeConfigurator,
    val dispatchers: CoroutineDispatchers,
)
