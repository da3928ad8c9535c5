package app.analytics4

/**
 * A payload queued locally for the advanced-analytics backend: an [EventItem] or the request to
 * create the profile ([CreateProfileItem]).
 */
sealed interface EventPayload
