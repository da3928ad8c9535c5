package analytics

import app.analytics4.EventPayload
import app.hearing.model.SuperhearingKey
import devices.ActionLambda

/** Sends the queued advanced-analytics items and events to the analytics backend. */
interface AnalyticsRepository {
    /** Handles the items that were sent, each with its local row id. */
    suspend fun uploadItems(items: List<Pair<EventPayload, Long?>>)

    /** Sends one event or profile payload when the feature is [EnabledControl][devices.EnabledControl]. */
    suspend fun handleEvent(productType: ActionLambda, payload: SuperhearingKey)
}
