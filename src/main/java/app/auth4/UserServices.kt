package app.auth4

import android.net.Uri
import app.auth3.UserStateUpdate
import io.mimi.sdk.core.api.config.RemoteConfigApiClient
import io.mimi.sdk.core.api.users.UsersApiClient

/**
 * The profile role of AuthRepository's services (split from the DeviceWorker holder): the
 * profile's year of birth goes to the users api, and the user it returns becomes the shared
 * user state.
 */
internal class ProfileService(private val usersApiClient: UsersApiClient, private val authSession: AuthSession) {
    @Suppress("UNCHECKED_CAST")
    suspend fun updateProfile(yearOfBirth: Int) {
        authSession.getUserFlow().update("ProfileService") { set ->
            set(UserStateUpdate(usersApiClient.submitYearOfBirth(yearOfBirth), 0) as (Any?) -> Any?)
        }
    }

    /** Reloads the signed-in user's profile from the users api into the shared user state. */
    @Suppress("UNCHECKED_CAST")
    suspend fun reloadProfile() {
        authSession.getUserFlow().update("ProfileService") { set ->
            set(UserStateUpdate(usersApiClient.getUserProfile(), 0) as (Any?) -> Any?)
        }
    }

    /** Revokes the user's consent to the hearing assessment: the cloud drops their hearing profile. */
    suspend fun revokeHearingAssessmentConsent() = usersApiClient.revokeHearingAssessmentConsent()
}

/**
 * The remote-config role of AuthRepository's services (EventDispatcher kind 29): the account
 * portal address that the account card loads.
 */
internal class AccountPortalSource(private val remoteConfigApiClient: RemoteConfigApiClient) {
    suspend fun fetchPhotoUri(): Uri =
        Uri.parse(checkNotNull(remoteConfigApiClient.fetchRemoteConfig().features.accountPortal.url))
}
