/*
 * Room row for a last played stream. It has the same stream fields as a favorite but no addedAt.
 * Rows are keyed only by the Int id, not by stream or broadcast.
 */
package com.rentenia.feature.bravonix.data.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.db2.AdapterHolder

/**
 * Converters from AdapterHolder are needed here too, because metadata is a Map column that Room
 * cannot store directly.
 */
@StabilityInferred(parameters = 0)
@Entity(tableName = "last_played_stream")
@TypeConverters(AdapterHolder::class)
data class LastPlayedStreamEntity(
    @PrimaryKey val id: Int,
    val streamId: String,
    val broadcastAddress: String,
    val streamName: String?,
    val description: String?,
    val language: String?,
    val metadata: Map<String, String>,
    val broadcastName: String,
    val isEncrypted: Boolean,
)
