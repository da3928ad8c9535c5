package app.catalog

import app.config.AppVariant
import app.di12.AppContainer
import app.di12.ExperienceKit
import app.appkit2.Value2
import app.model.Bundle2
import app.model.Experience
import app.model.OfferingFilter
import app.model.Promotion
import app.model.Story
import com.android.billingclient.api.ProductDetails
import com.rentenia.sdk.store.domain.offering.api.responses.BundleResponse
import com.rentenia.sdk.store.domain.offering.api.responses.GetOfferingResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import product.ProductStatus
import product.SizeClass

// The steps CatalogLoader names that no file writes: the offering request, the kit's locally
// disabled experiences, the store products of the catalog's items and the links between bundles.

/**
 * The offering as the catalog request returns it, grouped as CatalogLoader reads it: the paid
 * bundles that stand on their own ([items]), the free bundles ([collections]), the premium
 * versions of free bundles ([extras]), the store's promotions ([sections]) and filter chips
 * ([highlights]), and the offering's version ([iapStatus]).
 */
class CatalogResponse(
    val items: List<Bundle2>,
    val collections: List<Bundle2>,
    val extras: List<Bundle2>,
    val sections: List<Promotion>,
    val highlights: List<OfferingFilter>,
    val iapStatus: String,
)

/**
 * The catalog request (CatalogLoader's first task): the store's offering for the app
 * ([storeId]), the headset model ([locale]) and the language ([region]), fetched through the
 * repositories' offering API as [OfferingLookup] does, and grouped into a [CatalogResponse].
 * [completion] is the unused continuation slot of the form CatalogLoader builds it in.
 */
class DeviceInfoContinuation(
    private val repositories: PaywallRepositories,
    private val storeId: String,
    private val locale: String,
    private val region: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> CatalogResponse {
    override suspend fun invoke(scope: CoroutineScope): CatalogResponse {
        val response = OfferingLookup(repositories, storeId, locale, region).lookup() as GetOfferingResponse
        // A bundle named as another one's premium version is that bundle's upgrade (its parent is
        // the free bundle).
        val freeOf = response.bundles.filter { it.premiumBundleId != null }.associate { it.premiumBundleId to it.id() }
        val bundles = response.bundles.map { it.toBundle(freeOf[it.id()]) }
        return CatalogResponse(
            items = bundles.filter { !it.isFreeOfCharge && it.freeBundleId == null },
            collections = bundles.filter { it.isFreeOfCharge },
            extras = bundles.filter { !it.isFreeOfCharge && it.freeBundleId != null },
            sections = response.promotions.map { promotion ->
                Promotion(
                    id = promotion.id,
                    name = promotion.description,
                    link = promotion.link,
                    backgroundImage = promotion.backgroundImage,
                    iconImage = promotion.iconImage,
                    type = SizeClass.entries.firstOrNull { it.name.equals(promotion.type, ignoreCase = true) } ?: SizeClass.SMALL,
                    originalType = promotion.type,
                    order = promotion.order,
                )
            },
            highlights = response.filters.map { OfferingFilter(type = it.type, name = it.name, order = it.order) },
            iapStatus = response.version,
        )
    }
}

/** A bundle's id: its bundle id, or its name when the offering gives none. */
private fun BundleResponse.id(): String = bundleId ?: name

/** The store bundle of this response; [freeBundleId] is the free bundle it is the premium version of. */
private fun BundleResponse.toBundle(freeBundleId: String?): Bundle2 = Bundle2(
    id = id(),
    status = ProductStatus.entries.firstOrNull { it.name.equals(status, ignoreCase = true) } ?: ProductStatus.PUBLISHED,
    title = title,
    description = description,
    imageUri = imageUri,
    premiumBundleId = premiumBundleId,
    freeBundleId = freeBundleId,
    experiences = features.orEmpty().map {
        Experience(it.experienceId, it.title, it.description, it.assets.paywallURI, it.assets.successURI)
    },
    order = order,
    isFreeOfCharge = isFreeOfCharge,
    publisher = publisher,
    story = story?.let { Story(it.thumbnailUri, it.videoUri) },
)

/** The bundle an extra (a premium version) belongs to: its free bundle. */
val Bundle2.parentId: String?
    get() = freeBundleId

/**
 * What CatalogLoader reads from the kit once per load: the ids of the experiences that the kit's UI
 * config disables ([localProducts]; empty until the app start has stored a config).
 */
class CatalogSnapshot(val localProducts: List<String>)

/** The kit state's catalog snapshot (see [CatalogSnapshot]). */
fun AppContainer?.snapshot(): CatalogSnapshot = CatalogSnapshot(
    ExperienceKit.controller.getConfigSettings().configHolder.settings?.disabledExperiences.orEmpty()
        .mapNotNull { (it as? Value2)?.value }
)

/** The store's configuration as CatalogLoader reads it: the app's build variant. */
val PaywallRepositories.config: AppVariant
    get() = AppVariant.DEFAULT

/** A store product's id, as CatalogLoader matches bundle ids against it. */
val ProductDetails.id: String
    get() = productId

/**
 * The store products of the catalog's [items], looked up in one async [ProductDetailsLoader] (the
 * form of [ItemsCollector], which CatalogLoader names under this name); the deferred handle is
 * returned without waiting.
 */
class CatalogProductsTask(
    private val items: List<Bundle2>,
    private val repositories: PaywallRepositories,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Deferred<List<ProductDetails>> {
    override suspend fun invoke(scope: CoroutineScope): Deferred<List<ProductDetails>> = scope.async {
        ProductDetailsLoader(items, repositories).load().filterIsInstance<ProductDetails>()
    }
}

/**
 * The store products of an app variant other than DEFAULT, which matches no store products
 * (CatalogLoader then keeps the purchasable items as they are): no product is queried.
 */
class ProductsTask(val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> List<ProductDetails> {
    override suspend fun invoke(scope: CoroutineScope): List<ProductDetails> = emptyList()
}
