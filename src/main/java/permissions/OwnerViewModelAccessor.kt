/*
 * Returns either a view model store or creation extras from a lazily supplied owner, depending on
 * the index fixed at construction. The result is typed as Any, so callers must cast it. The owner
 * is only resolved when invoke runs, not when the accessor is built, so an owner that is not ready
 * yet can still be wrapped.
 */
package permissions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even indexes supply the owner's view model store, odd ones its default creation extras.
class OwnerViewModelAccessor(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val index: Int
) : () -> Any {
    /**
     * Indexes 0 to 28 alternate by parity: an even index gives the store and an odd index gives
     * the extras. Any other value, including negatives and 30, falls to the else branch and yields
     * extras. So index 30 returns extras even though it is even.
     */
    override fun invoke(): Any = when (index) {
        0 -> owner.value.viewModelStore
        // An owner that does not implement HasDefaultViewModelProviderFactory gets
        // CreationExtras.Empty instead of null, so the odd branches never return null.
        1 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        2 -> owner.value.viewModelStore
        3 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        4 -> owner.value.viewModelStore
        5 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        6 -> owner.value.viewModelStore
        7 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        8 -> owner.value.viewModelStore
        9 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        10 -> owner.value.viewModelStore
        11 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        12 -> owner.value.viewModelStore
        13 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        14 -> owner.value.viewModelStore
        15 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        16 -> owner.value.viewModelStore
        17 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        18 -> owner.value.viewModelStore
        19 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        20 -> owner.value.viewModelStore
        21 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        22 -> owner.value.viewModelStore
        23 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        24 -> owner.value.viewModelStore
        25 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        26 -> owner.value.viewModelStore
        27 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        28 -> owner.value.viewModelStore
        else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

}
