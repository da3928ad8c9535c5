package app.ums

import app.auth2.UserAuthState

/** The signed-in user's session as the user-management service (UMS) knows it. */
interface UmsDataSource {

    /** The stored session; its fields are null when signed out. */
    suspend fun loadSession(): UserAuthState

    /** The UMS credentials of the stored session (the token is null when signed out). */
    suspend fun getUms(): UmsCredentials = loadSession().let { UmsCredentials(it.userId, it.authToken) }
}

/** Backend user id and UMS access token sent with the configuration requests. */
data class UmsCredentials(val userId: String?, val token: String?)
