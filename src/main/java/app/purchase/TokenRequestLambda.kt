package app.purchase

class TokenRequestLambda(
    private val api: PurchaseRepository,
    private val token: String
) {
    /**
     * Calling toString on a String gives the same value, so the token is sent unchanged.
     */
    suspend fun request(): Any = api.purchaseApiClient.get().fetchStats(token.toString())
}
