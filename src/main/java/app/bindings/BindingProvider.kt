package app.bindings

import di.core.Supplier

/**
 * A binding built from the three module providers of a component. Each `get` reads the providers
 * and hands the value the binding's `kind` selects: 0 the primary value, 1 the secondary value,
 * 2 the direct value, 3 all three in that order.
 */
class BindingProvider(
    private val primary: Supplier<*>,
    private val secondary: Supplier<*>,
    private val direct: Supplier<*>,
    private val kind: Int
) : Supplier<Any?> {

    override fun get(): Any? = when (kind) {
        0 -> primary.get()
        1 -> secondary.get()
        2 -> direct.get()
        else -> listOf(primary.get(), secondary.get(), direct.get())
    }
}
