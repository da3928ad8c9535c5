// Stand-in for the hearing-test SDK's user endpoints and their request bodies
// (io.mimi.sdk.core.api.users), outside code not in the tree and not served by a registry.
// Written from UsersApiClient: a Retrofit interface against the cloud base URL resolved at run time.
package io.mimi.sdk.core.api.users

import io.mimi.sdk.core.model.MimiUser
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

internal interface UsersApi {
    @POST("users")
    suspend fun createUser(@Body createUserRequestBody: CreateUserRequestBody): Response<MimiUser>

    /** Turns the signed-in anonymous user into a registered one. */
    @POST("users/me/elevate")
    suspend fun elevateUser(@Body signUpRequestBody: SignUpRequestBody): Response<MimiUser>

    /** Merges the signed-in anonymous user into the registered account with these credentials. */
    @POST("users/me/merge")
    suspend fun mergeUser(@Body emailPasswordRequestBody: EmailPasswordRequestBody): Response<MimiUser>

    @GET("users/me")
    suspend fun getUserProfile(): Response<MimiUser>

    @PATCH("users/me")
    suspend fun updateUser(@Body updateUserRequestBody: UpdateUserRequestBody): Response<MimiUser>

    @DELETE("users/me/consents/hearing-assessment")
    suspend fun revokeHearingAssessmentConsent(): Response<Unit>
}

data class CreateUserRequestBody(
    val termsAccepted: Boolean,
)

data class SignUpRequestBody(
    val username: String?,
    val email: String,
    val password: String,
    val termsAccepted: Boolean,
    val marketingAccepted: Boolean,
)

data class EmailPasswordRequestBody(
    val email: String,
    val password: String,
)

/** Only the fields given are sent; the others stay null and are left out of the body. */
data class UpdateUserRequestBody(
    val name: String? = null,
    val yearOfBirth: Int? = null,
)
