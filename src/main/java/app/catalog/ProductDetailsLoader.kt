/*
 * Fetches billing details for each Bundle2 id, in list order, and joins all the responses into one
 * list. Because it implements the suspend function type, it can be started directly as a coroutine
 * block.
 */
package app.catalog

import billingmappers.BillingException as ApiException
import app.model.Bundle2

class ProductDetailsLoader(
    private val productIds: List<Bundle2>,
    private val repositories: PaywallRepositories
) : suspend (kotlinx.coroutines.CoroutineScope) -> List<Any?> {
    /** ItemsCollector starts one loader with async. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load(): List<Any?> {
        val results = mutableListOf<Any?>()
        for (item in productIds) {
            val name = item.id
            try {
                val response = repositories.paywallIapRepository.billingApiClient.fetchDetails(name)
                results.addAll(response)
            } catch (e: ApiException) {
                results.addAll(emptyList<Any?>())
            }
        }
        return results
    }
}
