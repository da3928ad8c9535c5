/*
 * Keeps one EventQueueHolder in a private property and declares no members.
 */
package app.experiences2

class EventManagerOwner(
    private val eventManager: app.auth.EventQueueHolder
)
