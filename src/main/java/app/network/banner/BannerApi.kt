/*
 * Retrofit interface that GETs a banner message from a full URL given by the caller, sending the
 * Authorization header as given.
 */
package app.network.banner

import com.rentenia.feature.rentanex.data.network.account.BannerMessageResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface BannerApi {
    @GET
    suspend fun fetchBannerMessage(
        @Url url: String,
        @Header("Authorization") authHeader: String
    ): BannerMessageResponse
}
