/*
 * Fetches an offering for storeId, city and entitlement_id from the OfferingApi that the primary
 * provider supplies, and returns the raw response.
 */
package app.catalog

class OfferingLookup(
    private val repositories: PaywallRepositories,
    private val storeId: String,
    private val city: String,
    private val entitlement_id: String
) {
    suspend fun lookup(): Any? {
        val response = (repositories.offeringRepository.primary as javax.inject.Provider<app.offering.api.OfferingApi>).get()
            .fetchOffering(storeId, city, entitlement_id)
        return response
    }
}
