package app.util

import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.responses.LicenseInstallResponse
import com.rentenia.sdk.store.domain.paywalliap.api.purchase.cache.PurchasedBundle
import com.rentenia.sdk.store.domain.paywalliap.api.purchase.cache.PurchasedBundles
import com.rentenia.sdk.store.domain.paywalliap.api.purchase.responses.GetPurchasedBundlesResponse

/** Status of a bundle the user may use. */
private const val STATUS_ACTIVE = "active"

/**
 * The purchase service's bundles of a user as cache entries, keyed by the user id (the cache
 * stores and looks them up under it); an absent list gives no bundles.
 */
internal fun responseToBundles(response: GetPurchasedBundlesResponse): PurchasedBundles =
    PurchasedBundles(
        deviceId = response.userId,
        bundleList = response.bundleList.orEmpty().map {
            PurchasedBundle(it.bundleId, it.expiration, it.status, it.featureIds)
        },
    )

/** A licence just installed by the fulfillment service, as one active cache entry of its owner. */
fun licenseToBundles(license: LicenseInstallResponse): PurchasedBundles =
    PurchasedBundles(
        deviceId = license.deviceId,
        bundleList = listOf(PurchasedBundle(license.bundleId, license.expiration, STATUS_ACTIVE, license.featureIds)),
    )

/** The ids of the bundles whose status is active, in list order. */
fun activeBundleIds(bundles: PurchasedBundles): List<String> =
    bundles.bundleList.filter { it.status == STATUS_ACTIVE }.map { it.bundleId }
