package com.rentenia.earbuds.data.advancedanalytics.database

/**
 * Room DAO of the queued advanced-analytics items: rows are deleted by id once they were
 * uploaded.
 */
internal interface AnalyticsStore {
    suspend fun deleteEvent(id: Long)

    suspend fun deleteCreateProfile(id: Long)

    /** Queues one event for upload. */
    suspend fun insertEvent(entity: AdvancedAnalyticsItemEntity.EventEntity)

    /** Queues the creation of the analytics profile for upload. */
    suspend fun insertCreateProfile(entity: AdvancedAnalyticsItemEntity.CreateProfileEntity)
}
