package app.di7

/**
 * The logger of [AppDependencies] (its logger, built on first read).
 * No caller reads a member of it.
 */
internal class LogWriter
