package app.paywall2

import app.purchase.PurchaseRepository

/**
 * The store subscription-URI use case of iap.store.IapStoreUseCases; like its sibling holders it
 * keeps the PurchaseRepository privately, and no caller reads a member of it.
 */
class IapRepositoryImpl(private val paywallIapRepository : PurchaseRepository) {
}
