package app.di6

import network.StoreBackEndClient

/**
 * Builds the client of the store back end's purchase and fulfillment services (network.Provider)
 * for the purchase component (AppComponent's lazy of kind 1, which PurchaseRepository takes for
 * both services). The back end can't be had here: the client is its stand-in (stubs/network),
 * which answers unpaid.
 */
class StoreClientFactory(
    private val component: AppComponent,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        else -> StoreBackEndClient()
    }
}
