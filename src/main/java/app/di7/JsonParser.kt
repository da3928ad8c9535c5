package app.di7

/**
 * The JSON parser of [AppDependencies] (its jsonParser, built on first read with the container).
 * No caller reads a member of it.
 */
internal class JsonParser(private val dependencies: AppDependencies)
