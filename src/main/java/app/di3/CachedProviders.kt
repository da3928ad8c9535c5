package app.di3

import di.core.DoubleCheck
import di.core.Supplier

/**
 * Providers of the application component's scoped bindings: the first get() builds the instance,
 * later ones return it.
 */
object CachedProviders {

    @JvmStatic
    fun <T> of(provider: Supplier<T>): Supplier<T> = DoubleCheck.provider(provider)
}
