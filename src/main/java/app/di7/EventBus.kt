package app.di7

/**
 * The event bus of [AppDependencies] (its eventBus, built on first read with the container).
 * No caller reads a member of it.
 */
internal class EventBus(private val dependencies: AppDependencies)
