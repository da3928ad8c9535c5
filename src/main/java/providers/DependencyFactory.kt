package providers

import viewmodel.AppDependencies

/**
 * The suppliers of viewmodel.AppDependencies' spatial-audio wiring (its branch 1) that read other
 * lazies of [dependencies], selected by [kind] (0 to 7), as viewmodel.ServiceProviderFunction does
 * for the default wiring. That wiring is built nowhere in the tree and no reader of its lazies shows
 * what they hold, so no kind is known: [invoke] throws for every kind.
 */
class DependencyFactory(
    @Suppress("unused") private val dependencies: AppDependencies,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        throw IllegalArgumentException("DependencyFactory: no value of kind $kind")
}
