/*
 * Supplies an OfferingApi built by RetrofitFactory from the base URL and the app cache directory,
 * creating it on the first get and keeping it.
 */
package app.network

import android.content.Context
import app.offering.api.OfferingApi
import javax.inject.Provider
import network.RetrofitFactory

internal class ApiServiceProvider(
    private val context: Context,
    private val baseUrl: String
) : Provider<OfferingApi> {
    private var service: OfferingApi? = null

    override fun get(): OfferingApi {
        // Later calls return the stored instance instead of building another Retrofit client.
        service?.let { return it }
        val cacheDir = context.cacheDir
        return RetrofitFactory.createRetrofit(baseUrl, cacheDir) { context }
            .create(OfferingApi::class.java)
            .also { service = it }
    }
}
