/*
 * Returns the purchased bundle ids from paywallIapRepository, unchanged.
 */
package app.catalog

class IapSessionRestore(
    private val repositories: PaywallRepositories
) {
    suspend fun restore(): List<String> {
        val results = repositories.paywallIapRepository.getPurchasedBundleIds()
        return results
    }
}
