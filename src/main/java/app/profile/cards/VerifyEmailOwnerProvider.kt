/*
 * Kind 0 opens the mail inbox from the fragment's context and returns Unit. Kinds 1 and 2 return
 * the host activity's view-model store and creation extras, and every other kind returns its
 * view-model factory.
 */
package app.profile.cards

import io.mimi.sdk.profile.cards.VerifyEmailCardFragment
import mail.MailApps

@Suppress("SpellCheckingInspection")
internal class VerifyEmailOwnerProvider(
    private val kind: Int,
    private val fragment: VerifyEmailCardFragment
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            MailApps.openInbox(fragment.requireContext(), null)
            Unit
        }
        1 -> fragment.requireActivity().viewModelStore
        2 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
