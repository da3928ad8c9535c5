/*
 * Room entities for three shortcut tables. Each row binds one device's slot (a gesture, a position
 * or a hot word) to an action id and a feature id. The sealed base lets callers read the action id
 * through getLabelText and the feature id through getPackageName without knowing which table a row
 * came from.
 */
package com.rentenia.feature.shortcuts.data.db

import androidx.room.Entity
import androidx.room.Index

public sealed class AssignedShortcutEntity {
    /** The id of the assigned shortcut action. */
    abstract fun getLabelText(): String

    /** The id of the feature the action belongs to. */
    abstract fun getPackageName(): String

    /**
     * One row per device and button gesture; saving a second row for the same pair conflicts with
     * the composite primary key.
     */
    @Entity(
        tableName = "touchControlsShortcuts",
        primaryKeys = ["deviceId", "buttonGesture"],
        indices = [Index(value = ["deviceId", "buttonGesture"], unique = true)]
    )
    data class TouchControlEntity(
        val buttonGesture: String,
        val subCategory: String,
        val deviceId: String,
        val shortcutActionId: String,
        val shortcutFeatureId: String,
    ): AssignedShortcutEntity() {
        override fun getLabelText(): String = shortcutActionId
        override fun getPackageName(): String = shortcutFeatureId
    }


    /**
     * Keyed by device and position, so for example positions 0 and 1 on one device are separate
     * rows.
     */
    @Entity(
        tableName = "displayViewShortcuts",
        primaryKeys = ["deviceId", "position"],
        indices = [Index(value = ["deviceId", "position"], unique = true)]
    )
    data class DisplayViewEntity(
        val position: Int,
        val deviceId: String,
        val shortcutActionId: String,
        val shortcutFeatureId: String,
    ): AssignedShortcutEntity() {
        override fun getLabelText(): String = shortcutActionId
        override fun getPackageName(): String = shortcutFeatureId
    }

    /**
     * Keyed by device and hot word; position is not part of the key, so two hot words on one
     * device may share a position.
     */
    @Entity(
        tableName = "hotWordsShortcuts",
        primaryKeys = ["deviceId", "hotWord"],
        indices = [Index(value = ["deviceId", "hotWord"], unique = true)]
    )
    data class HotWordsEntity(
        val position: Int,
        val hotWord: String,
        val deviceId: String,
        val shortcutActionId: String,
        val shortcutFeatureId: String,
    ): AssignedShortcutEntity() {
        override fun getLabelText(): String = shortcutActionId
        override fun getPackageName(): String = shortcutFeatureId
    }
}
