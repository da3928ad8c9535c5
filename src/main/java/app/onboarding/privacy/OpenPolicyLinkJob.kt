package app.onboarding.privacy

import com.rentenia.earbuds.presentation.onboarding.privacy.PrivacyFragment

// Marks the screen busy while the support link is open
class OpenPolicyLinkJob(
    private val fragment: PrivacyFragment
) {
    suspend fun run() {
        // Set true before opening and cleared once the call returns; an exception leaves it true.
        fragment.viewModel.setPrivacyAccepted(true)
        fragment.customTabsHelper.openSupportLink(fragment.requireContext())
        fragment.viewModel.setPrivacyAccepted(false)
    }
}
