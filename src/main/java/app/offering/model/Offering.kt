package app.offering.model

import app.model.Bundle2

/**
 * The store's bundles grouped as the paywall reads them: the store opens when any list is
 * non-empty, and a paywall detail is looked up among the purchased, owned and featured bundles.
 */
data class Offering(
    val ownedBundles: List<Bundle2>,
    val purchasedBundles: List<Bundle2>,
    val freeBundles: List<Bundle2>,
    val subscriptionBundles: List<Bundle2>,
    val trialBundles: List<Bundle2>,
    val featuredBundles: List<Bundle2>,
)
