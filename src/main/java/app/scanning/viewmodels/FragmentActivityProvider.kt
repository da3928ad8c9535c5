/*
 * Returns the host activity's view-model store, default creation extras or default factory for
 * index 0, 1 or 2, and the fragment itself for any other index.
 */
package app.scanning.viewmodels

import com.rentenia.earbuds.presentation.scanning.noDevices.NoHeadphonesFragment

class FragmentActivityProvider(private val fragment: NoHeadphonesFragment, private val index: Int) :
    () -> Any {
    override fun invoke(): Any {
        // Indexes 0 to 2 call requireActivity, which throws while the fragment is detached.
        when (index) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            else -> return fragment
        }
    }
}
