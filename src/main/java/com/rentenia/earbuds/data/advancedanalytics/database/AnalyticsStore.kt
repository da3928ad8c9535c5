package com.rentenia.earbuds.data.advancedanalytics.database

/**
 * Room DAO of the queued advanced-analytics items: rows are deleted by id once they were
 * uploaded.
 */
internal interface AnalyticsStore {
    suspend fun deleteEvent(id: Long)

    suspend fun deleteCreateProfile(id: Long)
}
