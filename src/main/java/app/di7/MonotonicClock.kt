package app.di7

/**
 * The clock of [AppDependencies] (its clock, built on first read).
 * No caller reads a member of it.
 */
internal class MonotonicClock
