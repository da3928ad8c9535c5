/*
 * Fetches stats from the purchase API client for the given token and returns them untyped.
 */
package app.purchase

class RefreshTokenLambda(
    private val api: PurchaseRepository,
    private val token: String
) {
    suspend fun refresh(): Any = api.purchaseApiClient.get().fetchStats(token)
}
