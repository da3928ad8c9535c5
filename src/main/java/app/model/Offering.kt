package app.model

/** The store's offering under the name the catalog (app.catalog.CatalogLoader) builds it with. */
typealias Offering = app.paywall.Offering

/**
 * The offering in the order CatalogLoader builds it: the purchased items, the items sold in the
 * store (not purchased), the collections and the purchased collections, the extras, the sections
 * (promotions), the highlights (filter chips) and the offering's status string, which the browse
 * screens keep as their query. The purchased lists are the ones the screens show as purchased.
 */
fun Offering(
    purchasedItems: List<Bundle2>,
    storeItems: List<Bundle2>,
    collections: List<Bundle2>,
    ownedCollections: List<Bundle2>,
    extras: List<Bundle2>,
    sections: List<Promotion>,
    highlights: List<OfferingFilter>,
    status: String,
): Offering = app.paywall.Offering(
    query = status,
    promotions = sections,
    filters = highlights,
    storeBundles = storeItems,
    standardBundles = collections,
    proBundles = purchasedItems,
    premiumBundles = ownedCollections,
    extraBundles = extras,
)
