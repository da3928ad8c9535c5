package permissions

import com.rentenia.earbuds.presentation.scanning.permissions.PermissionsFragment

// Supplies, by index, the activity's view model store, creation extras or factory,
// the fragment's arguments, or the fragment itself.
class FragmentOwnerAccessor(
    private val fragment: PermissionsFragment,
    private val index: Int
) : () -> Any {
    /**
     * Any index outside 0..3, negative ones included, returns the fragment itself.
     */
    override fun invoke(): Any = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        // Null arguments throw here, because invoke must return a non-null value.
        3 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }

}
