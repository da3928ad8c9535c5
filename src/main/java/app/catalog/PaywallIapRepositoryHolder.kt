/*
 * Wraps a single PurchaseRepository and exposes it as a read-only property.
 */
package app.catalog

import app.purchase.PurchaseRepository

class PaywallIapRepositoryHolder(
    val paywallIapRepository: PurchaseRepository
)
