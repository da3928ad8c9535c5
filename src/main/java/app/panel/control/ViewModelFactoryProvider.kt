/*
 * Supplies a ViewModel factory on each call, using the owner's default factory when it has one and
 * otherwise the fragment's default factory.
 */
package app.panel.control

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val state: ShortcutsFragment,
    private val ownerProvider: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here delays creating the owner until a factory is first
        // requested.
        val owner = ownerProvider.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: state.defaultViewModelProviderFactory
    }
}
