/*
 * Extension on AnalyticsTracker that returns a suspend block which, while holding the tracker's
 * send mutex, reads stored events through two blocking database queries. It sends each event as a
 * command through the repository and then deletes the handled rows. It shares the initialized flag
 * with AnalyticsTracker.upload, so once a profile command has gone out from either path, later
 * profile items are dropped without being sent.
 */
package app.analytics2

import analyticsdata.AdvancedAnalyticsRepositoryImpl
import app.analytics.sync.AdvancedAnalyticsRepository
import api.AnalyticsApi
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsDaoImpl
import app.analytics4.CreateProfileItem
import app.analytics4.EventPayload
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.logging.Logger2
import onboarding.OnboardingPreferences
import queries.QueryBlock
import roomsupport.DatabaseCalls

/**
 * Sends all stored events under the tracker's mutex and deletes those that were handled.
 * The list handed to the returned block is not used.
 */
fun AnalyticsTracker.sendPendingEvents(api: AnalyticsApi): suspend (List<*>) -> Unit = { _ ->
    (sendMutex as Mutex).withLock {
        val dao = (repository as AdvancedAnalyticsRepositoryImpl).dao as AdvancedAnalyticsDaoImpl
        val database = dao.database
        val pendingEvents = AdvancedAnalyticsRepositoryImpl.toEventPairs(
            DatabaseCalls.performBlocking(database, true, false, QueryBlock(6)) as List<*>
        )
        // The rows from QueryBlock(dao, 8) come first and the QueryBlock(6) rows are appended, so
        // the second query's events are sent before the first's.
        val events = AdvancedAnalyticsRepositoryImpl.toEventPairs(
            DatabaseCalls.performBlocking(database, true, false, QueryBlock(dao, 8)) as List<*>
        ) + pendingEvents
        if (events.isEmpty()) return@withLock

        val sentEvents = ArrayList<Pair<*, *>>()
        // Without an installation id or push token, nothing is sent or deleted, and every stored
        // event waits for a later call.
        val currentInstallationId = installationId as String? ?: return@withLock
        val currentPushToken = pushToken as String? ?: return@withLock

        // send events
        try {
            for (event in events) {
                val payload = event.first

                if (payload is CreateProfileItem) {
                    // only the first profile item is sent, later ones are just removed
                    if (initialized) {
                        sentEvents.add(event)
                        continue
                    }
                }

                // A null command, such as a profile item while no region is selected, is skipped
                // without being added to sentEvents, so its row stays stored.
                val command = AnalyticsTracker.createEvent(
                    this,
                    payload as EventPayload,
                    currentInstallationId,
                    (onboardingPreferences as OnboardingPreferences).selectedRegion(),
                    currentPushToken
                ) ?: continue
                (repository as AdvancedAnalyticsRepository).sendCommand(api, command)
                // This is set only after sendCommand returns, so a first profile send that throws
                // is tried again on a later call.
                if (payload is CreateProfileItem) initialized = true
                sentEvents.add(event)
            }
        } catch (e: Exception) {
            // Events after the failing one are neither sent nor deleted, so they remain for the
            // next run.
            Logger2.error("Error sending advanced analytics events", e)
        }

        // remove handled events from the local DB
        (repository as AdvancedAnalyticsRepository).deleteEvents(sentEvents)
    }
}
