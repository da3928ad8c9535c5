/*
 * Purchasable product with price, billing period and trial days. Equality and hash use only the
 * id, so a change of price or currency does not break matching.
 */
package app.model

import product.BillingPeriod

data class Product(
    val id: String,
    val price: Double,
    val priceCurrencyCode: String?,
    val billingPeriod: BillingPeriod,
    val freeTrialDays: Int,
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is Product && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
