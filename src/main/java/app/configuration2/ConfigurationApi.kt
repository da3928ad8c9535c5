/*
 * Declares Retrofit endpoints for app links, device links and promotions. Each one is a suspend
 * function, and each argument is sent as a query parameter.
 */
package app.configuration2

import com.rentenia.earbuds.data.configuration.api.response.ConfigurationAppLinksResponse
import com.rentenia.earbuds.data.configuration.api.response.ConfigurationDeviceLinksResponse
import com.rentenia.earbuds.data.configuration.api.response.ConfigurationPromotionResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigurationApi {

    @GET("links/v1")
    suspend fun getAppLinks(
        @Query("appId") appId: String,
        @Query("languageTag") languageTag: String
    ): ConfigurationAppLinksResponse

    /**
     * Region and productId are sent alongside appId, so the promotions returned depend on all
     * three.
     */
    @GET("promotions/v1")
    suspend fun getPromotions(
        @Query("appId") appId: String,
        @Query("region") region: String,
        @Query("productId") productId: String,
    ): ConfigurationPromotionResponse

    /**
     * Uses the same links/v1 path as getAppLinks and differs only by the productName parameter and
     * the response type it is parsed into.
     */
    @GET("links/v1")
    suspend fun getDeviceLinks(
        @Query("appId") appId: String,
        @Query("productName") productName: String,
        @Query("languageTag") languageTag: String
    ): ConfigurationDeviceLinksResponse
}
