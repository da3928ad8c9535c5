/*
 * Collects the user flow of the profile repository's AuthSession, held in its secondary slot,
 * through a Dispatcher built from the repository and its primary String.
 */
package app.auth3

import app.auth4.AuthSession
import app.dispatch3.Dispatcher

class CredentialStoreContinuation(private val owner: AppDependencies) {
    suspend operator fun invoke() {
        val storeHolder = owner.profileRepository
        val serviceRef = storeHolder.secondary as AuthSession
        val profileFlow = serviceRef.getUserFlow()
        val storeProvider = storeHolder.primary as String
        profileFlow.collectState(Dispatcher(25, storeProvider, storeHolder))
    }
}
