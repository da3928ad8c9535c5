/*
 * Collects the clock holder's AuthSession user flow through a TaggedDelegate built from the
 * holder, its secondary String and false.
 */
package app.auth3

import app.auth4.AuthSession
import app.dispatch3.TaggedDelegate

class SettingsSyncContinuation(private val owner: AppDependencies) {
    suspend operator fun invoke() {
        val location = owner.clock
        val sessionRef = location.primary as AuthSession
        val userFlow = sessionRef.getUserFlow()
        val helper = location.secondary as String
        userFlow.collectState(TaggedDelegate(24, helper, location, false))
    }
}
