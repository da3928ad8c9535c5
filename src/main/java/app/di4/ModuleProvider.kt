package app.di4

import di.core.Supplier

/**
 * Provides one value of a CoreComponent module: 0 its context, 1 its client credentials,
 * 2 its environment, 3 its storage.
 */
internal class ModuleProvider(private val module: CoreComponent, private val kind: Int) : Supplier<Any> {
    override fun get(): Any = when (kind) {
        0 -> module.context
        1 -> module.credentials
        2 -> module.environment
        else -> module.storage
    }
}
