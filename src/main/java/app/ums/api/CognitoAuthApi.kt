/*
 * Declares Retrofit calls to the Amazon Cognito Identity Provider JSON API. Each call POSTs its
 * body to the base URL itself, and the X-Amz-Target header picks the operation. requestOtp and
 * refreshToken both send InitiateAuth and differ only in their request and response types.
 * respondToAuthChallenge answers the challenge and returns the same AuthResponse as a refresh.
 */
package app.ums.api

import com.rentenia.sdk.appkitcore.data.ums.api.request.LoginRequest
import com.rentenia.sdk.appkitcore.data.ums.api.request.OtpRequest
import com.rentenia.sdk.appkitcore.data.ums.api.request.RefreshTokenRequest
import com.rentenia.sdk.appkitcore.data.ums.api.request.SignupRequest
import com.rentenia.sdk.appkitcore.data.ums.api.response.AuthResponse
import com.rentenia.sdk.appkitcore.data.ums.api.response.RequestOtpResponse
import com.rentenia.sdk.appkitcore.data.ums.api.response.SignupResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CognitoAuthApi {
    @Headers("Content-Type: application/x-amz-json-1.1", "X-Amz-Target: AWSCognitoIdentityProviderService.SignUp")
    @POST(".")
    suspend fun signUp(
        @Body request: SignupRequest
    ): SignupResponse

    @Headers("Content-Type: application/x-amz-json-1.1", "X-Amz-Target: AWSCognitoIdentityProviderService.InitiateAuth")
    @POST(".")
    suspend fun requestOtp(
        @Body request: OtpRequest
    ): RequestOtpResponse

    @Headers("Content-Type: application/x-amz-json-1.1", "X-Amz-Target: AWSCognitoIdentityProviderService.RespondToAuthChallenge")
    @POST(".")
    suspend fun respondToAuthChallenge(
        @Body request: LoginRequest
    ): AuthResponse

    /**
     * This has the same target as requestOtp, so the RefreshTokenRequest body alone decides which
     * InitiateAuth flow runs.
     */
    @Headers("Content-Type: application/x-amz-json-1.1", "X-Amz-Target: AWSCognitoIdentityProviderService.InitiateAuth")
    @POST(".")
    suspend fun refreshToken(
        @Body request: RefreshTokenRequest
    ): AuthResponse
}
