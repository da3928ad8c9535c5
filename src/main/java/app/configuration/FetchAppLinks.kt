/*
 * Fetches one app's links from the repository's API and maps the response into a ProfileResult;
 * nothing is caught here, so API exceptions reach the caller.
 */
package app.configuration

import app.levels.ProfileResult

class FetchAppLinks(
    private val repository: ConfigurationRepository,
    private val applicationId: String,
    private val applicationVersion: String,
) {
    suspend operator fun invoke(): ProfileResult {
        val response =
            repository.api.getAppLinks(
                appId = applicationId,
                languageTag = applicationVersion,
            )

        // Three response fields are copied into result fields that have different names.
        return ProfileResult(
            termsAndConditionsLink = response.termsConditions,
            supportLink = response.customerSupport,
            privacyLink = response.privacyPolicy,
        )
    }
}
