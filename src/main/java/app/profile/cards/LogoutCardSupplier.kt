/*
 * Supplies logout-card values chosen by kind: kind 0 shows the logout dialog and returns Unit,
 * kinds 1 to 3 return the activity's view model store, default creation extras and default
 * factory, and any other kind returns the fragment itself.
 */
package app.profile.cards

import androidx.appcompat.app.AlertDialog
import app.dispatch8.isVerifiedUser as isVerified
import io.mimi.sdk.profile.cards.LogoutCardFragment

internal class LogoutCardSupplier(
    private val fragment: LogoutCardFragment,
    private val kind: Int
) : () -> Any? {

    override operator fun invoke(): Any? = when (kind) {
        0 -> fragment.run {
            val builder = AlertDialog.Builder(requireContext(), 2132083009)
            val user = sharedViewModel.userLiveData.value
            // A verified user gets only a message, while a missing or unverified user gets a
            // different message plus a title.
            when {
                user != null && user.isVerified() -> builder.setMessage(2132018298)

                else -> {
                    builder.setMessage(2132018294)
                    builder.setTitle(2132018293)
                }
            }
            // The confirm button reuses the label of the card's logout button
            builder.setPositiveButton(binding.logoutCardButton.text, LogoutConfirmListener(fragment, 3))
            // With a null listener, the negative button only dismisses the dialog.
            builder.setNegativeButton(2132018527, null)
            builder.show()
            Unit
        }
        1 -> fragment.requireActivity().viewModelStore
        2 -> fragment.requireActivity().defaultViewModelCreationExtras
        3 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
