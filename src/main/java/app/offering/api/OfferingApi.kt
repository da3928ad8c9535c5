/*
 * Suspending Retrofit GET that fetches an offering by app id and product name; a null languageTag
 * is left out of the query.
 */
package app.offering.api

import com.rentenia.sdk.store.domain.offering.api.responses.GetOfferingResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface OfferingApi {
    @GET("/api/v3/get")
    suspend fun fetchOffering(
        @Query("appId")        appId: String,
        @Query("productName")  productName: String,
        @Query("languageTag")  languageTag: String?,
    ): GetOfferingResponse
}
