/*
 * Collects the analytics holder's AuthSession user flow through a UserStateWatcher, aliased
 * MultiTypeHolder, built from the holder and its tertiary String.
 */
package app.auth3

import app.auth4.AuthSession
import app.dispatch3.UserStateWatcher as MultiTypeHolder

class DeviceRegistrationContinuation(private val owner: AppDependencies) {
    suspend operator fun invoke() {
        val worker = owner.analytics
        val managed = worker.primary as AuthSession
        managed.getUserFlow().collectState(MultiTypeHolder(24, worker.tertiary as String, worker))
    }
}
