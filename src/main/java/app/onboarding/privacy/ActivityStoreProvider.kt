/*
 * Gives the host activity's view-model pieces on demand, with the piece picked by the kind fixed
 * at construction.
 */
package app.onboarding.privacy

import com.rentenia.earbuds.presentation.onboarding.privacy.PrivacyFragment

class ActivityStoreProvider : Function0<Any> {
    private val kind: Int

    private val fragment: PrivacyFragment

    constructor(fragment: PrivacyFragment, kind: Int) {
        this.kind = kind
        this.fragment = fragment
    }

    override operator fun invoke(): Any {
        // 0 gives the ViewModelStore, 1 the creation extras, 2 the factory, and any other kind the
        // fragment itself; requireActivity throws if the fragment is detached when this runs.
        return when (kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }

            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }

            else -> {
                fragment
            }
        }
    }
}
