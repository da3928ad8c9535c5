package app.wiring2

import agent.state.FeatureRepositoryDeps

/**
 * Provides access to the app kit core repository.
 */
class CoreRepositoryHolder(
    val renteniaAppKitCoreRepository: FeatureRepositoryDeps
)
