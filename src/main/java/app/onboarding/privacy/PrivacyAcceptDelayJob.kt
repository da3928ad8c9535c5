/*
 * Runs from PrivacyViewModel.onAcceptClick in that view model's scope. It writes the preferences,
 * waits 300 ms and then sends exactly one PrivacyEvent through the view model's event channel.
 */
package app.onboarding.privacy

import kotlinx.coroutines.delay

// Confirms privacy, enables analytics and then emits the next onboarding event
class PrivacyAcceptDelayJob(
    private val viewModel: PrivacyViewModel
) {
    suspend fun run() {
        viewModel.onboardingPreferences.isPrivacyConfirmed = true
        viewModel.analyticsTracker.enableAnalytics()
        delay(300L)
        val user = viewModel.appProperties.spec
        if (!user.isComplete()) {
            viewModel.appProperties.spec.getRegion()?.let { viewModel.onboardingPreferences.setSelectedRegion(it) }
        }
        when {
            // The checks run in order, so a spec that is both complete and restricted sends
            // COMPLETE, and PENDING goes out only when neither holds.
            viewModel.appProperties.spec.isComplete() -> viewModel.eventFlow.send(PrivacyEvent.COMPLETE)
            viewModel.appProperties.spec.isRestricted() -> viewModel.eventFlow.send(PrivacyEvent.RESTRICTED)
            else -> viewModel.eventFlow.send(PrivacyEvent.PENDING)
        }
    }
}
