/*
 * Returns, by kind, the host activity's view-model store (0), creation extras (1) or factory (2),
 * and the fragment itself for any other kind.
 */
package app.profile.cards

import io.mimi.sdk.profile.cards.SoundPersonalizationCardFragment

@Suppress("SpellCheckingInspection")
internal class SoundCardOwnerProvider(
    private val kind: Int,
    private val fragment: SoundPersonalizationCardFragment
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
