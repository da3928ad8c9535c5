/*
 * Declares a Retrofit suspending POST to fv3/license/generate/{licenseType} that sends a
 * VerifyPurchaseRequest body, an appId query and an Authorization header, and parses a
 * VerifyPurchaseResponse.
 */
package app.license

import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests.VerifyPurchaseRequest
import com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.responses.VerifyPurchaseResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LicenseApi {
    @POST("fv3/license/generate/{licenseType}")
    suspend fun generateLicense(
        @Body licenseRequest: VerifyPurchaseRequest,
        @Path("licenseType") licenseType: String,
        @Query("appId") appId: String,
        @Header("Authorization") authorization: String
    ): VerifyPurchaseResponse
}
