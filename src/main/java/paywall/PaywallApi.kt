/*
 * Declares the Retrofit call that fetches a paywall's details as a suspending request.
 */
package paywall

import com.rentenia.sdk.store.domain.paywalliap.api.paywall.response.PaywallDetailResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface PaywallApi {

    /**
     * Retrofit leaves out the languageTag query parameter when it is null.
     */
    @GET("paywall/v2/get?")
    suspend fun fetchPaywall(
        @Query("appId") applicationID: String,
        @Query("productName") products: String,
        @Query("bundleId") currentProductId: String,
        @Query("languageTag") languageTag: String?,
    ): PaywallDetailResponse
}
