/*
 * Room row for one favorite stream. The key is the pair of streamId and broadcastAddress, so the
 * same stream id under two broadcasts gives two separate rows, and addedAt stores when it was
 * saved.
 */
package com.rentenia.feature.bravonix.data.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Entity
import androidx.room.TypeConverters
import app.db2.AdapterHolder

@StabilityInferred(parameters = 0)
@Entity(
    tableName = "favorite_streams",
    primaryKeys = ["streamId", "broadcastAddress"],
)
/**
 * Room cannot store a Map column by itself, so the metadata field relies on the converters
 * registered through AdapterHolder.
 */
@TypeConverters(AdapterHolder::class)
data class FavoriteStreamEntity(
    val streamId: String,
    val broadcastAddress: String,
    val streamName: String?,
    val description: String?,
    val language: String?,
    val metadata: Map<String, String>,
    val broadcastName: String,
    val isEncrypted: Boolean,
    val addedAt: Long,
)
