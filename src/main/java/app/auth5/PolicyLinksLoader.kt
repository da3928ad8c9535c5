package app.auth5

import app.di12.AppContainer

/**
 * Loads the privacy-policy and terms-and-conditions links from RentaNex's recommendations and
 * publishes them to the view model. Has no knowledge of authentication.
 */
class PolicyLinksLoader(private val viewModel: SignInViewModel) {

    suspend fun load() {
        // A null result falls back to the built-in links below.
        val recommendations = AppContainer.rentaNex.getRecommendations()
        val privacyPolicy = recommendations?.storePrivacyPolicy
            ?: "https://www.vendor.example/privacy-policy"
        // Stored on the view model as well as copied into the current EmailState.
        viewModel.storePrivacyPolicyLink = privacyPolicy
        val termsConditions = recommendations?.storeTermsConditions
            ?: "https://www.vendor.example/terms-of-use"
        viewModel.storeTermsConditionsLink = termsConditions

        // Only revisit EmailState, since it reads this data
        (viewModel.currentState() as? EmailState)?.let { emailState ->
            viewModel.setState(
                emailState.copy(
                    storePrivacyPolicyLink = privacyPolicy,
                    storeTermsConditionsLink = termsConditions
                )
            )
        }
    }
}
