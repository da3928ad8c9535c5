/*
 * Room row in draneRixAssets that maps a product, version, language and file name to a local path
 * and checksum. Those four fields together form the composite key.
 */
package com.rentenia.feature.rentanex.data.database

import androidx.room.Entity

@Entity(tableName = "draneRixAssets", primaryKeys = ["product", "version", "language", "fileName"])
data class DraneRixAssetEntity(
    val product: String,
    val version: String,
    val language: String,
    val fileName: String,
    val localPath: String,
    val checksum: String,
)
