/*
 * Fetches the links for one device product from the repository's API and copies eight response
 * fields into a StatusResult; nothing is caught here, so API failures and cancellation reach the
 * caller.
 */
package app.configuration

import app.levels.StatusResult

class FetchDeviceLinks(
    private val repository: ConfigurationRepository,
    private val applicationId: String,
    private val applicationVersion: String,
    private val deviceId: String,
) {
    suspend operator fun invoke(): StatusResult {
        // deviceId is sent as the API's productName and applicationVersion as its languageTag.
        val response =
            repository.api.getDeviceLinks(
                appId = applicationId,
                languageTag = applicationVersion,
                productName = deviceId,
            )
        return StatusResult(
            zalmeMexLink = response.zalmeMex,
            customerSupportLink = response.customerSupport,
            findMyLink = response.findMy,
            multipointSupportLink = response.multipointSupport,
            privacyPolicyLink = response.privacyPolicy,
            termsAndConditionsLink = response.termsConditions,
            userGuideLink = response.userGuides,
            announceCallerIdLink = response.announceCallerId,
        )
    }
}
