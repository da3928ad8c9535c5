package app.analytics4

/**
 * Queued request to create the advanced-analytics profile. It carries no data; the region, push
 * state and ids are read when it is sent.
 */
data object CreateProfileItem : EventPayload
