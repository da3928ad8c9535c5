package app.experiences2

import app.appkit2.ExperienceConfiguration
import app.appkit2.ProductState
import app.appkit2.Upgrade
import app.usecases.loadExperienceConfiguration

/**
 * One bundle of the experience configuration as the experience queries read it: the upgrade it
 * unlocks ([bundleConfig]: experience type, category and order), its product state and its
 * product id (the bundle's id).
 */
class BundleEntry(val bundleConfig: Upgrade, val state: ProductState, val productId: String)

/**
 * The bundles of one experience configuration: [current] is the bundle of the configuration's own
 * product (its id is the configuration's product id), [list] every bundle in configuration order.
 */
class BundleEntries(val current: BundleEntry?, val list: List<BundleEntry?>)

/**
 * Queries over the experience configuration (CurrentExperienceProvider, ExperienceLookup).
 */
object ExperienceBundleQuery {

    /**
     * Runs [select] on the bundles of the cached experience configuration; while none is cached the
     * experiences are provided first (which caches the fetched one). [select] gets null when there
     * is still no configuration.
     */
    suspend fun <R> queryExperiences(
        useCase: ProvideExperiencesUseCase,
        select: (BundleEntries?) -> R,
    ): R = select(useCase.loadExperienceConfiguration { useCase.cachedConfiguration() }?.entries())

    private fun ExperienceConfiguration.entries(): BundleEntries {
        val list = bundles.orEmpty().map { BundleEntry(it.upgrade, it.status, it.id) }
        return BundleEntries(list.firstOrNull { it.productId == productId }, list)
    }
}
