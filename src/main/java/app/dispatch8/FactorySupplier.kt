/*
 * Lazily returns the profile view model factory for kind 0, or the shared profile factory for any
 * other kind.
 */
package app.dispatch8

internal class FactorySupplier(private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> ProfileViewModel.factory
        else -> SharedProfileViewModel.factory
    }

    companion object {
        val PROFILE = FactorySupplier(0)
        val SHARED_PROFILE = FactorySupplier(1)
    }
}
