package app.account

import app.auth.SessionStore
import app.auth2.UserAuthState
import app.manifest.UmsRepository
import app.manifest.authLogin
import app.manifest.syncManifests

/*
 * The account's use cases over the user-management service (sign-in with an email one-time code,
 * jobs J1-J3), as the app-kit container builds them (app.injection.DependencyFactory ids 16-23).
 */

/** Signs the email up if needed and sends it a one-time code. */
internal class SignUpUseCase(private val repository: UmsRepository) {
    suspend operator fun invoke(email: String) = repository.signUp(email)
}

/** Sends a new one-time code to the email a code was last asked for. */
internal class LinkAccountUseCase(private val repository: UmsRepository, private val configDataSource: Any?) {
    suspend operator fun invoke() = repository.requestOtpWithEmail()
}

/** Signs in with the one-time [code] the user received; the tokens are stored. */
internal class SignInUseCase(private val repository: UmsRepository) {
    suspend operator fun invoke(code: String) = authLogin(repository, code)
}

/** Signs out: every stored credential is removed. */
internal class SignOutUseCase(private val repository: UmsRepository) {
    suspend operator fun invoke() = repository.umsDataSource.clear()
}

/** Deactivates the account of app [appId] on the server, then removes the stored credentials. */
internal class DeleteAccountUseCase(private val repository: UmsRepository) {
    suspend operator fun invoke(appId: String) = syncManifests(repository, appId)
}

/** Renews the access and id tokens with the stored refresh token. */
internal class RefreshTokenUseCase(private val repository: UmsRepository) {
    suspend operator fun invoke() = repository.refreshSession()
}

/** The stored session (nulls when signed out). */
internal class GetSessionUseCase(private val sessionStore: SessionStore) {
    suspend operator fun invoke(): UserAuthState = sessionStore.loadSession()
}

/** Removes the stored session. */
internal class ClearSessionUseCase(private val sessionStore: SessionStore) {
    suspend operator fun invoke() = sessionStore.clear()
}
