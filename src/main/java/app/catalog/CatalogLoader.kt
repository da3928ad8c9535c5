package app.catalog

import app.config.AppVariant
import app.di12.AppContainer
import app.model.Offering
import product.ProductStatus
import app.util3.filterNonEmptyExperiences
import app.util3.filterOutDisabledExperiences
import app.util3.filterOutPurchasedBundles
import app.util3.filterPurchasedBundles
import app.util3.retainSupportedExperiences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Builds an Offering for one store, locale and region from the repositories, merging remote device
 * info, firmware data, purchase status and the local product snapshot.
 */
class CatalogLoader(
    private val repositories: PaywallRepositories,
    private val storeId: String,
    private val locale: String,
    private val region: String
) {
    /**
     * The three async tasks run concurrently on the caller's scope; awaiting the same Deferred
     * again returns the stored result without rerunning the work, and a failed task rethrows at
     * every await.
     */
    suspend fun load(scope: CoroutineScope): Offering {
        val deviceInfoTask = scope.async(block = DeviceInfoContinuation(repositories, storeId, locale, region, null))
        // The local snapshot is read on the calling coroutine while the async tasks are already
        // running.
        val db = AppContainer.instance.snapshot()
        val localProducts = db.localProducts
        val iapStatusTask = scope.async { IapSessionRestore(repositories).restore() }
        val brandStoriesTask = scope.async { DeviceFirmwareLoader(repositories).load() }

        // Items pass three filters in turn: kept only if supported by the firmware result, then
        // non-empty, then not disabled according to the local products.
        val items = filterOutDisabledExperiences(
            filterNonEmptyExperiences(retainSupportedExperiences(deviceInfoTask.await().items, brandStoriesTask.await())),
            localProducts
        )
        val collections = filterOutDisabledExperiences(
            filterNonEmptyExperiences(retainSupportedExperiences(deviceInfoTask.await().collections, brandStoriesTask.await())),
            localProducts
        )
        val mergedExtras = filterNonEmptyExperiences(
            retainSupportedExperiences(deviceInfoTask.await().extras, brandStoriesTask.await())
        )
        // Unlike items and collections, extras also lose purchased bundles before the disabled
        // check.
        val extras = filterOutDisabledExperiences(
            filterOutPurchasedBundles(mergedExtras, iapStatusTask.await()),
            localProducts
        )

        // The contains() results are not used; every element is kept.
        val remainingCollections = collections.filter {
            extras.contains(it)
            true
        }
        val remainingItems = items.filter { item ->
            extras.map { it.parentId }.contains(item.id)
            true
        }

        // Coming-soon entries come from the raw collections, so they skip the firmware support
        // filter; only COMING_SOON status is kept.
        val comingSoonSlugs = filterNonEmptyExperiences(
            deviceInfoTask.await().collections.filterTo(ArrayList()) { it.status == ProductStatus.COMING_SOON }
        )
        val comingSoonFromDb = filterOutDisabledExperiences(comingSoonSlugs, localProducts)

        repositories.config
        val productsTask = if (AppVariant.DEFAULT != AppVariant.DEFAULT) {
            scope.async(block = ProductsTask(2, null))
        } else {
            // coroutineScope suspends until the block and any children it starts have finished,
            // then returns the block's result.
            coroutineScope(CatalogProductsTask(items, repositories, null))
        }

        // Items that filterPurchasedBundles keeps feed the first Offering field.
        val iapCommunication = filterPurchasedBundles(items, iapStatusTask.await())
        val purchasedItems = filterOutPurchasedBundles(remainingItems, iapStatusTask.await())

        repositories.config
        val brandByKey = if (AppVariant.DEFAULT == AppVariant.DEFAULT) {
            val products = productsTask.await()
            // Keep only items whose id matches a store product id, ignoring case.
            purchasedItems.filter { item ->
                products.map { it.id }.any { it.equals(item.id, ignoreCase = true) }
            }
        } else {
            purchasedItems
        }
        // Items with UNPUBLISHED status are dropped from the final list.
        val brandById = brandByKey.filter { it.status != ProductStatus.UNPUBLISHED }

        val sections = deviceInfoTask.await().sections
        val highlights = deviceInfoTask.await().highlights
        // Coming-soon entries come first, followed by the remaining collections after
        // filterOutPurchasedBundles; list concatenation keeps any duplicates.
        val allCollections = comingSoonFromDb +
            filterOutPurchasedBundles(remainingCollections, iapStatusTask.await())
        val ownedCollections = filterPurchasedBundles(remainingCollections, iapStatusTask.await())

        // Offering takes its fields by position, so this argument order must match its
        // constructor.
        return Offering(
            iapCommunication,
            brandById,
            allCollections,
            ownedCollections,
            extras,
            sections,
            highlights,
            deviceInfoTask.await().iapStatus
        )
    }
}
