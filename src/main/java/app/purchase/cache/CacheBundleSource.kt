package app.purchase.cache

import com.rentenia.sdk.store.domain.paywalliap.api.purchase.cache.PurchasedBundles

/** Where PurchaseRepository keeps the purchased bundles of a user (PurchaseCache). */
interface CacheBundleSource {
    suspend fun saveBundles(bundles: PurchasedBundles)

    suspend fun mergeBundles(newBundles: PurchasedBundles, overwrite: Boolean)
}
