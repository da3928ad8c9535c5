/*
 * Collects the backup store's AuthSession user flow through a Dispatcher, aliased d1_2, built from
 * the store and its tertiary String.
 */
package app.auth3

import app.auth4.AuthSession
import app.dispatch3.Dispatcher as d1_2

class ProfileUpdateContinuation(private val owner: AppDependencies) {
    suspend operator fun invoke() {
        val managerEntry = owner.backupStore
        val repo = managerEntry.primary as AuthSession
        repo.getUserFlow().collectState(d1_2(23, managerEntry.tertiary as String, managerEntry))
    }
}
