package app.purchase

import network.Provider
import activity.ActivityProvider
import app.coroutines.CoroutineDispatchers
import app.events.AuthExpired
import app.logging.Logger2
import app.model.Purchase2
import app.di12.AppContainer.rentaNex as RentaNex
import app.purchase.cache.CacheBundleSource
import app.purchase.cache.PurchaseCache
import app.purchase.types.PurchaseType
import app.util.activeBundleIds
import app.util.licenseToBundles
import app.util.responseToBundles
import billing.BillingQueries
import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests.LicenseRequestRequest
import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests.ReceiptRequest
import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests.VerifyPurchaseRequest
import kotlinx.coroutines.withContext
import network.ConflictException
import network.UnauthorizedAccessException
import refresh.RefreshStrategyHolder

class PurchaseRepository(
    private val purchaseServiceApiClient: Provider,
    private val fulfillmentServiceApiClient: Provider,
    private val billingServiceApiClient: BillingQueries,
    private val purchaseServiceCache: CacheBundleSource,
    private val purchaseServiceCacheManager: RefreshStrategyHolder,
    private val paywallServiceApiClient: javax.inject.Provider<Any>,
    private val coroutineDispatchers: CoroutineDispatchers,
    val activityProvider: ActivityProvider
){
    /** The paywall service's client (the ServiceProvider of kind 1 builds a PaywallApi). */
    @Suppress("UNCHECKED_CAST")
    internal val paywallApiClient: javax.inject.Provider<paywall.PaywallApi>
        get() = paywallServiceApiClient as javax.inject.Provider<paywall.PaywallApi>

    /** The purchase service's client, as a provider (the token lambdas ask it for the token's statistics). */
    val purchaseApiClient: javax.inject.Provider<Provider>
        get() = javax.inject.Provider { purchaseServiceApiClient }

    /** The dispatchers the repository's calls run on (PaywallPurchaseSync loads on them). */
    val dispatchers: CoroutineDispatchers
        get() = coroutineDispatchers

    /** The billing client, for callers that query the store's products directly. */
    val billingApiClient: BillingQueries
        get() = billingServiceApiClient

    /** The same billing client under the name the paywall reads it by (purchase flow and updates). */
    val billingDataSource: BillingQueries
        get() = billingServiceApiClient

    suspend fun getPurchasedBundleIds(): List<String> {
        // fetch the current auth tokens
        val authTokens = RentaNex.getConfig().fetchSettings()
        // Without a user id, return an empty list without touching the cache or the network.
        val userId = authTokens.userId ?: return emptyList<String>()

        // check if we have a valid cache of the bundles, if not, update the cache
        val cache = purchaseServiceCache as PurchaseCache
        // This cast throws if the source is not a PurchaseCache. The lookup runs on the cache's
        // own io dispatcher.
        val cachedBundles = withContext(cache.dispatchers.io) {
            cache.findBundles(userId)
        }
        cachedBundles?.let {
            // The cache counts as fresh if it was stamped within the refresh window. With a window
            // of 60000 ms, an entry saved 30 s ago is served and no network call is made.
            if (System.currentTimeMillis() - purchaseServiceCacheManager.refreshStrategy.time <= it.timestamp){
                Logger2.logger.info("Getting the cached version of purchased bundle IDs.")
                return activeBundleIds(it)
            }
        }

        val response = withContext(coroutineDispatchers.io) {
            purchaseServiceApiClient.pollForAllBundles(userId)
        }
        Logger2.logger.info("Getting the fresh version of purchased bundle IDs.")

        // Map the response and cache it
        val bundles = responseToBundles(response)
        // Save when no entry exists for the user; otherwise merge into the existing one.
        if (cachedBundles == null) {
            purchaseServiceCache.saveBundles(bundles)
        } else {
            purchaseServiceCache.mergeBundles(bundles, true)
        }

        return activeBundleIds(bundles)
    }

    suspend fun hasActiveSubscription(): Boolean {
        val tokens = RentaNex.getConfig().fetchSettings()
        val userId = tokens.userId ?: return false

        // Always fetch fresh from the backend; the result feeds both the cache merge and the subscription check.
        val response = withContext(coroutineDispatchers.io) {
            purchaseServiceApiClient.pollForRecords(userId)
        }

        // A failed cache merge is only logged, so the result depends on the response alone.
        try {
            val bundles = responseToBundles(response)
            purchaseServiceCache.mergeBundles(bundles, true)
        } catch (e: Exception) {
            Logger2.logger.warnWithCause("Cache update failed during subscription check", e)
            // Continue with response check even if cache update fails
        }

        // A null bundle list means no active subscription.
        return response.bundleList?.any {
            it.type == "subscription" && it.status == "active"
        } ?: false
    }

    suspend fun verifyPurchase(bundleId: String, appBundleId: String, productId: String,  productType: String) {
        val tokens = RentaNex.getConfig().fetchSettings()
        val userId = tokens.userId ?: ""
        val idToken = if (tokens.isAuthTokenOnly) tokens.authToken else tokens.idToken
        // Arguments are positional. Here productId is second and bundleId fifth, while
        // verifyPurchaseReceipt passes bundleId second and the shortened product id fifth.
        val data = LicenseRequestRequest(
            userId,
            productId,
            appBundleId,
            productType,
            bundleId,
            PurchaseType.FREE.type
        )
        val request = VerifyPurchaseRequest(data, null)
        Logger2.logger.debug("Purchase request:$request")

        // On ConflictException the cache is left unchanged and the call returns normally.
        try {
            val response = withContext(coroutineDispatchers.io) {
                fulfillmentServiceApiClient.verifyPurchase(request, appBundleId, idToken)
            }
            // merge the verify purchase response into the cache, so that we get the newly licensed bundle in the cache
            purchaseServiceCache.mergeBundles(licenseToBundles(response.certificate.licenseInstall), false)
            app.experiences.integrator.refreshAfterLicence()
        }  catch (exception: ConflictException) {
            Logger2.logger.info("Could not verify the purchase due to ConflictException - safely ignoring")
        } catch (exception: UnauthorizedAccessException) {
            Logger2.logger.info("Could not verify the purchase due to UnauthorizedAccessException ")
            // AuthExpired is sent only for auth-token-only sessions, but the exception is rethrown
            // in every case.
            if(tokens.isAuthTokenOnly){
                RentaNex.dispatchEvent(AuthExpired)
            }
            throw exception
        }
    }

    suspend fun verifyPurchaseReceipt(
        purchase: Purchase2,
        appBundleId: String,
        bundleId: String,
        productType: String,
    ) {
        val tokens = RentaNex.getConfig().fetchSettings()
        val userId = tokens.userId
        val idToken = if (tokens.isAuthTokenOnly) tokens.authToken else tokens.idToken
        // One-time products end in "_once". The trim applies only to this check. The shortened id
        // below is cut from the untrimmed id at its last underscore, e.g. "pro_monthly" becomes
        // "pro", so the id must contain an underscore or removeRange gets index -1 and throws.
        val isOneTime = purchase.id.trim().endsWith("_once")
        // remove the overhead of the postfix, e.g. _weekly, _monthly, _yearly
        val shortenedProductId = purchase.id.removeRange(purchase.id.indexOfLast { it == '_' }, purchase.id.length)

        val data = LicenseRequestRequest(
            userId ?: "",
            bundleId,
            appBundleId,
            productType,
            shortenedProductId,
            if (isOneTime) "perpetual" else "subscription")
        // A one-time id goes in the second slot and a subscription id in the third; the other slot
        // is null.
        val receipt = ReceiptRequest(
            purchase.packageName,
            if (isOneTime) purchase.id else null,
            if (isOneTime) null else purchase.id,
            purchase.token
        )
        val request = VerifyPurchaseRequest(data, receipt)
        Logger2.logger.debug("Purchase request:$request")

        try {
            val response = withContext(coroutineDispatchers.io) {
                fulfillmentServiceApiClient.verifyPurchaseReceipt(request, appBundleId, idToken)
            }
            // merge the verify purchase response into the cache, so that we get the newly licensed bundle in the cache
            purchaseServiceCache.mergeBundles(licenseToBundles(response.certificate.licenseInstall), false)
            app.experiences.integrator.refreshAfterLicence()
        }  catch (exception: ConflictException) {
            Logger2.logger.info("Could not verify the purchase due to ConflictException - safely ignoring")
        } catch (exception: UnauthorizedAccessException) {
            Logger2.logger.info("Could not verify the purchase due to UnauthorizedAccessException ")
            if(tokens.isAuthTokenOnly){
                RentaNex.dispatchEvent(AuthExpired)
            }
            throw exception
        }
    }

    /**
     * The license host's client that the purchase component builds (app.di6.ServiceProvider kind 0,
     * a LicenseApi); the component sets it when it builds this repository (app.di6.PurchaseFactory).
     */
    var licenseServiceApiClient: javax.inject.Provider<Any>? = null

    /** The fulfillment service's license client, as the verify lambdas call it (generateLicense). */
    @Suppress("UNCHECKED_CAST")
    internal val fulfillmentApiClient: javax.inject.Provider<app.license.LicenseApi>
        get() = checkNotNull(licenseServiceApiClient) { "No license client set" } as javax.inject.Provider<app.license.LicenseApi>
}
