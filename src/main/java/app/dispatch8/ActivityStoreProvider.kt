/*
 * Supplies, by kind, the host activity's view model store (0, 2), creation extras (1, 3) or
 * default factory (4), otherwise the fragment itself.
 */
package app.dispatch8

import io.mimi.sdk.profile.MimiProfileFragment

internal class ActivityStoreProvider(private val fragment: MimiProfileFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0, 2 -> fragment.requireActivity().viewModelStore
        1, 3 -> fragment.requireActivity().defaultViewModelCreationExtras
        4 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
