/*
 * Defines one eq_settings row, a preset and its band list, keyed by id and indexed on presetIndex.
 */
package com.rentenia.plugins.galvozo.eq.storage

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "eq_settings",
    indices = [Index(value = ["presetIndex"])],
)
open class EqSetting(
    @PrimaryKey val id: Long,
    val presetIndex: Int,
    val name: String,
    val bands: ArrayList<EqBand>,
    val isEditable: Boolean,
)
