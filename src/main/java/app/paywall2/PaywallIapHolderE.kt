package app.paywall2

import app.purchase.PurchaseRepository

/**
 * Keeps a PurchaseRepository; callers read it as repository.
 */
class PaywallIapHolderE(private val paywallIapRepository : PurchaseRepository) {
    val repository: PurchaseRepository get() = paywallIapRepository
}
