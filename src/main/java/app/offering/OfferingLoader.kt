/*
 * Loads a paywall offering and caches one copy keyed by the settings' user id. Each call drops the
 * cache on forced refresh or id change, returns it when allowed, otherwise optionally clears the
 * session, loads fresh and stores offering and id.
 */
package app.offering

import app.catalog.DataStorePurchaseServiceCache
import app.catalog.PaywallRepositories
import app.di12.AppContainer
import app.paywall.Offering
import java.util.Locale

internal class OfferingLoader(private val getOfferingUseCase: PaywallRepositories, internal val clearSessionUseCase: DataStorePurchaseServiceCache) {

    /** Cached offering. */
    private var cachedOffering: Offering? = null

    /** Cached region. */
    private var cachedRegion: String? = null

    /** Loads the offering. */
    internal suspend fun loadOffering(clearSession: Boolean = false, useCache: Boolean = true, forceRefresh: Boolean = false): Offering {
        val region = AppContainer.rentaNex.getConfig().fetchSettings().userId
        // Example: cached under id A, a call seeing id B clears the cache even with useCache true.
        if (forceRefresh || region != cachedRegion) {
            // Don't use cache if force refresh or if the region has changed
            cachedOffering = null
        }
        if (useCache) {
            // Use cached offering
            cachedOffering?.let { return it }
        }
        // Create an updated offering
        if (clearSession) {
            clearSessionUseCase.clearSession()
        }
        val language = Locale.getDefault().language
        // Refresh is requested only when settings hold both a user id and an id token.
        val refreshing = region != null && AppContainer.rentaNex.getConfig().fetchSettings().idToken != null
        return getOfferingUseCase.loadOffering(
            refreshing = refreshing,
            language = language,
        ).also { offering ->
            cachedOffering = offering
            cachedRegion = region
        }
    }
}
