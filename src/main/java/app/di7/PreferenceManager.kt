package app.di7

/**
 * The preferences of [AppDependencies] (its preferences, built on first read).
 * No caller reads a member of it.
 */
internal class PreferenceManager
