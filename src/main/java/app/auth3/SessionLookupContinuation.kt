/*
 * Collects the tokensFlow of the logger's repository, cast to AuthSession, through a Dispatcher
 * built from the logger and its log tag.
 */
package app.auth3

import app.LogTags
import app.auth4.AuthSession
import app.dispatch3.Dispatcher

class SessionLookupContinuation(private val owner: AppDependencies) {
    suspend operator fun invoke() {
        val scheduler = owner.logger
        val service = scheduler.repository as AuthSession
        val tokensFlow = service.tokensFlow
        val dispatcher = LogTags.of(scheduler)
        tokensFlow.collectState(Dispatcher(24, dispatcher, scheduler))
    }
}
