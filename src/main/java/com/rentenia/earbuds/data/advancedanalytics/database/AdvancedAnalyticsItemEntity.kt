package com.rentenia.earbuds.data.advancedanalytics.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "advanced_analytics_items")
internal sealed class AdvancedAnalyticsItemEntity {
    /**
     * Zero means the row is not yet stored; the insert adapters turn 0 into NULL so that SQLite
     * picks the key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @Entity(tableName = "event_items")
    data class EventEntity(
        val productName: String,
        val eventName: String,
        val eventProperties: Map<String, Any?>,
        val timestamp: String,
        val typeName: String
    ) : AdvancedAnalyticsItemEntity()

    @Entity(tableName = "create_profile_items")
    data class CreateProfileEntity(
        val typeName: String = "createProfile"
    ) : AdvancedAnalyticsItemEntity()
}
