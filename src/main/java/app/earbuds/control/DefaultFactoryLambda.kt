/*
 * Supplies the settings fragment's ViewModel factory on demand. It prefers the lazily held owner's
 * default factory and falls back to the fragment's own default factory.
 */
package app.earbuds.control

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.rentenia.earbuds.presentation.settings.SettingsFragment
import kotlin.Lazy as LazyRef

class DefaultFactoryLambda(
    private val fragment: SettingsFragment,
    private val ownerLazy: LazyRef<*>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner, and the cast throws if the owner is not a
        // ViewModelStoreOwner.
        val owner = this.ownerLazy.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: this.fragment.defaultViewModelProviderFactory
    }
}
