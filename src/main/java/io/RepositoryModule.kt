package io

/**
 * The SDK's repositories module under the name the token callbacks and the Retrofit factory use
 * (app/di4 ComponentFactory kind 0 casts NetworkModule's `repositories` to it): one module.
 */
internal typealias RepositoryModule = RepositoryModule2
