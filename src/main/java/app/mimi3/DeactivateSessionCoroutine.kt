/*
 * Removes a requester from the controller's subscriber set, and ends the active processing session
 * once the set is empty.
 */
package app.mimi3

import app.logging.Logger2
import app.mimi2.MimiController
import processing.DeactivatingSessionContinuation
import processing.ProcessingRepositoryImpl
import provider.AnalyticsProvider

suspend fun deactivateSession(deps: DeactivationDependencies, requesterId: String) {
    val mimi = deps.repository
    Logger2.instance.debug("PSMimi | Deactivating session for requester: $requesterId}")
    val set = mimi.subscribers
    set.remove(requesterId)
    // For example, with two requesters active, the first deactivation leaves one subscriber, so
    // the session keeps running.
    if (MimiController.hasActiveSession() && set.isEmpty()) {
        val processingRepository = AnalyticsProvider.instance.current().repository as ProcessingRepositoryImpl
        processingRepository.activeSession.execute("deactivatingProcessingSession", DeactivatingSessionContinuation(processingRepository, null))
    }
}
