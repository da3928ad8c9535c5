package app.store4

import app.model.Bundle2

/**
 * The loaded offering (app.paywall.Offering, what OfferingLoader.loadOffering returns) grouped as
 * the paywall reads it (app.offering.model.Offering): the catalog's purchased items are the
 * purchased bundles, its purchased collections the owned ones; what the store sells (store items,
 * collections, extras) is featured, except the bundles given free of charge, which are the free
 * ones. The catalog keeps no subscription or trial split, so those lists are empty.
 */
internal fun app.paywall.Offering.toPaywallOffering(): app.offering.model.Offering {
    val offered = storeBundles + standardBundles + extraBundles
    return app.offering.model.Offering(
        ownedBundles = premiumBundles,
        purchasedBundles = proBundles,
        freeBundles = offered.filter { it.isFreeOfCharge },
        subscriptionBundles = emptyList(),
        trialBundles = emptyList(),
        featuredBundles = offered.filterNot { it.isFreeOfCharge },
    )
}

/** The purchased bundles of the loaded offering (see [toPaywallOffering]). */
internal val app.paywall.Offering.purchasedBundles: List<Bundle2>
    get() = toPaywallOffering().purchasedBundles

/** The owned bundles of the loaded offering (see [toPaywallOffering]). */
internal val app.paywall.Offering.ownedBundles: List<Bundle2>
    get() = toPaywallOffering().ownedBundles

/** The featured bundles of the loaded offering (see [toPaywallOffering]). */
internal val app.paywall.Offering.featuredBundles: List<Bundle2>
    get() = toPaywallOffering().featuredBundles

/** Opens the store or its placeholder for a loaded offering, grouped as the paywall reads it. */
internal fun PaywallViewModel.emitNavigationEvent(bundles: app.paywall.Offering) =
    emitNavigationEvent(bundles.toPaywallOffering())
