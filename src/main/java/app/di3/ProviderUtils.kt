package app.di3

import di.core.Supplier

/**
 * Providers of the application component's unscoped bindings: each get() builds a new instance.
 */
object ProviderUtils {

    @JvmStatic
    fun create(component: ServiceComponent2, index: Int): Supplier<Any> = ComponentProvider(component, index)
}
