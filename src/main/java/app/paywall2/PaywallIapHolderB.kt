/*
 * Holds a PurchaseRepository in a private field and exposes no members.
 */
package app.paywall2

import app.purchase.PurchaseRepository

class PaywallIapHolderB(private val paywallIapRepository : PurchaseRepository) {
}
