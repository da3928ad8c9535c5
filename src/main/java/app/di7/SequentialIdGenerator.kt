package app.di7

/**
 * The id generator of [AppDependencies] (its idGenerator, built on first read).
 * No caller reads a member of it.
 */
internal class SequentialIdGenerator
