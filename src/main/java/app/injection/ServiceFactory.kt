/*
 * Creates one of three Retrofit API interfaces, picked by caseIndex, and caches it in a field of
 * the shared UasNetworkModule so later calls return that same instance. Each branch checks the
 * cache, resolves its base URL, refreshes the certificate pins for that URL, builds Retrofit with
 * a listener and stores the created API.
 */
package app.injection

import app.ums.api.CognitoAuthApi
import app.ums.api.DeactivateApi
import app.ums.api.ManifestApi

class ServiceFactory(
    val uasNetworkModule: UasNetworkModule,
    val caseIndex: Int,
) {

    /** Returns the cached service chosen by [caseIndex], building and caching it on first use. */
    suspend fun create(): Any {
        // 0 selects Cognito, 1 the manifest API; any other value, negative included, falls to the
        // deactivate API.
        return when (caseIndex) {
            0 -> {
                // A cached instance returns from create at once, skipping pin refresh and Retrofit
                // construction.
                uasNetworkModule.cognitoAuthApi?.let { return it }
                // The system property, when set, overrides the default Cognito endpoint.
                val baseUrl = System.getProperty("earbuds.server.cognito", "https://cognito-idp.eu-central-1.amazonaws.com")
                val certificatePinner = uasNetworkModule.certificatePinnerProvider.refreshPins(baseUrl)
                // Listener kind 4, as for the module's own clients: a pin failure resets the pinner.
                val retrofit = UasNetworkModule.createRetrofit(uasNetworkModule, baseUrl, certificatePinner) { CacheLoggingListener(4, uasNetworkModule.certificatePinnerProvider) }
                val api = retrofit.create(CognitoAuthApi::class.java)
                // Storing it makes the next case-0 call hit the cache above.
                uasNetworkModule.cognitoAuthApi = api
                api
            }

            1 -> {
                uasNetworkModule.manifestApi?.let { return it }
                val baseUrl = uasNetworkModule.uasBaseUrl
                val certificatePinner = uasNetworkModule.certificatePinnerProvider.refreshPins(baseUrl)
                val retrofit = UasNetworkModule.createRetrofit(uasNetworkModule, baseUrl, certificatePinner) { CacheLoggingListener(4, uasNetworkModule.certificatePinnerProvider) }
                val api = retrofit.create(ManifestApi::class.java)
                uasNetworkModule.manifestApi = api
                api
            }

            else -> {
                uasNetworkModule.deactivateApi?.let { return it }
                // Unlike case 1, this uses the user API base URL.
                val baseUrl = uasNetworkModule.uasUserApiBaseUrl
                val certificatePinner = uasNetworkModule.certificatePinnerProvider.refreshPins(baseUrl)
                val retrofit = UasNetworkModule.createRetrofit(uasNetworkModule, baseUrl, certificatePinner) { CacheLoggingListener(4, uasNetworkModule.certificatePinnerProvider) }
                val api = retrofit.create(DeactivateApi::class.java)
                uasNetworkModule.deactivateApi = api
                api
            }
        }
    }

    /** The service of [caseIndex] as the API type the caller asks for. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> createService(): T = create() as T
}
