/*
 * Returns the ViewModelProvider.Factory for the bottom sheet. It reads the lazily held owner,
 * which creates the owner on first use, and takes that owner's default factory when it offers one,
 * otherwise the fragment's. Both kind branches do identical work.
 */
package app.touchcontrols.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    @JvmField val fragment: VoiceControlBottomSheet,
    @JvmField val ownerLazy: Lazy<*>,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Reading the Lazy here defers creating the owner until a factory is requested; a
                // value that is not a ViewModelStoreOwner throws ClassCastException.
                val owner = ownerLazy.value as ViewModelStoreOwner
                // Prefer the owner's own factory and fall back to the fragment's.
                val factory: ViewModelProvider.Factory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: fragment.defaultViewModelProviderFactory
                factory
            }
            else -> {
                val owner = ownerLazy.value as ViewModelStoreOwner
                val factory: ViewModelProvider.Factory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: fragment.defaultViewModelProviderFactory
                factory
            }
        }
    }
}
