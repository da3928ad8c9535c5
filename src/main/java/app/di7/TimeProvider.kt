package app.di7

/**
 * The time provider of [AppDependencies] (its timeProvider, built on first read).
 * No caller reads a member of it.
 */
internal class TimeProvider
