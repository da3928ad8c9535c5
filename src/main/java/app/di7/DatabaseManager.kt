package app.di7

/**
 * The cache store's database manager of [AppDependencies] (its cacheStore, built on first read with the container).
 * No caller reads a member of it.
 */
internal class DatabaseManager(private val dependencies: AppDependencies)
