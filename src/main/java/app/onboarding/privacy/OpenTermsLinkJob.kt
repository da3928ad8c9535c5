package app.onboarding.privacy

import com.rentenia.earbuds.presentation.onboarding.privacy.PrivacyFragment

// Marks the screen busy while the license link is open
class OpenTermsLinkJob(
    private val fragment: PrivacyFragment
) {
    suspend fun run() {
        // Set true before opening and cleared once the call returns; an exception leaves it true.
        fragment.viewModel.setPrivacyAccepted(true)
        fragment.customTabsHelper.openLicenseLink(fragment.requireContext(), false)
        fragment.viewModel.setPrivacyAccepted(false)
    }
}
