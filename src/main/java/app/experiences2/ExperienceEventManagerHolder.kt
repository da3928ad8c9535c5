/*
 * Wraps one EventQueueHolder, exposed under the property name eventManager.
 */
package app.experiences2

import app.auth.EventQueueHolder

class ExperienceEventManagerHolder(
    val eventManager: EventQueueHolder
)
