/*
 * Draws the privacy screen in two layers chosen by kind. Kind 0 wraps everything in AppTheme and
 * calls a kind 1 instance for the same fragment. That instance reads the feature flags and the
 * accept requirement, observes privacyAccepted, and passes them with the view model's click
 * handlers to the fragment's renderContent.
 */
package app.onboarding.privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.rentenia.earbuds.presentation.onboarding.privacy.PrivacyFragment
import theme.AppTheme

class PrivacyScreenContent {
    private val kind: Int

    private val fragment: PrivacyFragment

    constructor(fragment: PrivacyFragment, kind: Int) {
        this.kind = kind
        this.fragment = fragment
    }

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Hosts the privacy screen content inside the shared container
                AppTheme.wrap {
                    // Any kind other than 0 takes the else branch, so the kind 1 used here draws
                    // the actual content.
                    PrivacyScreenContent(fragment, 1)()
                }
            }

            else -> {
                val isPrivacyEnabled: Boolean
                // The flags are read again on each recomposition rather than kept between calls.
                isPrivacyEnabled = fragment.appProperties.features.isPolicyVisible()
                val isTermsAndConditionsEnabled: Boolean
                isTermsAndConditionsEnabled = fragment.appProperties.features.isTermsVisible()
                val isSupportEnabled: Boolean
                isSupportEnabled = fragment.appProperties.features.isSupportVisible()
                val isPrivacyCheckBoxEnabled: Boolean
                isPrivacyCheckBoxEnabled = fragment.appProperties.spec.isAcceptRequired()
                val isPrivacyAccepted: Boolean
                // collectAsState recomposes this block whenever setPrivacyAccepted changes the
                // flow, so the busy value that reaches renderContent stays current.
                isPrivacyAccepted = fragment.viewModel.privacyAccepted.collectAsState().value
                fragment.renderContent(
                    isPrivacyAccepted,
                    isPrivacyEnabled,
                    isTermsAndConditionsEnabled,
                    isSupportEnabled,
                    isPrivacyCheckBoxEnabled,
                    fragment.viewModel::onPrivacyPolicyClick,
                    fragment.viewModel::onTermsOfUseClick,
                    fragment.viewModel::onAcceptClick
                )
            }
        }
    }
}
