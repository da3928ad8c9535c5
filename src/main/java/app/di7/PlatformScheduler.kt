package app.di7

/**
 * The scheduler of [AppDependencies] (its scheduler, built on first read).
 * No caller reads a member of it.
 */
internal class PlatformScheduler
