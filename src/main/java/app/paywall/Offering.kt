package app.paywall

import app.model.Bundle2
import app.model.OfferingFilter
import app.model.Promotion

/**
 * The store's offering as the browse screens read it: the search query, the promotions and filter
 * chips, and the bundle lists (store bundles get a store price; the others are shown as they come).
 */
data class Offering(
    val query: String,
    val promotions: List<Promotion>,
    val filters: List<OfferingFilter>,
    val storeBundles: List<Bundle2>,
    val standardBundles: List<Bundle2>,
    val proBundles: List<Bundle2>,
    val premiumBundles: List<Bundle2>,
    val extraBundles: List<Bundle2>,
)
