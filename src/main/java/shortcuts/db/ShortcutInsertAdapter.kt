/*
 * One EntityInsertAdapter class serves three shortcut tables, and switchingField picks both the
 * INSERT statement and how the entity's fields are bound to it. createQuery and bind must agree:
 * each bind branch fills the placeholders in the order of that statement's column list.
 */
package shortcuts.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity

// 0: display views, 1: hot words, 2: touch controls (replace), other: touch controls (ignore)
internal class ShortcutInsertAdapter<T : Any>(
    private val switchingField: Int
) : EntityInsertAdapter<T>() {
    override fun createQuery(): String =
        when (switchingField) {
            0 -> "INSERT OR REPLACE INTO `displayViewShortcuts` (`position`,`deviceId`,`shortcutActionId`,`shortcutFeatureId`) VALUES (?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `hotWordsShortcuts` (`position`,`hotWord`,`deviceId`,`shortcutActionId`,`shortcutFeatureId`) VALUES (?,?,?,?,?)"
            2 -> "INSERT OR REPLACE INTO `touchControlsShortcuts` (`buttonGesture`,`subCategory`,`deviceId`,`shortcutActionId`,`shortcutFeatureId`) VALUES (?,?,?,?,?)"
            else -> "INSERT OR IGNORE INTO `touchControlsShortcuts` (`buttonGesture`,`subCategory`,`deviceId`,`shortcutActionId`,`shortcutFeatureId`) VALUES (?,?,?,?,?)"
        }

    /**
     * The cast in each branch also smart-casts entity, so an entity whose type differs from the
     * one the mode expects throws ClassCastException.
     */
    override fun bind(statement: SQLiteStatement, entity: T) {
        when (switchingField) {
            0 -> {
                entity as AssignedShortcutEntity.DisplayViewEntity
                // Example: a DisplayViewEntity at position 2 binds 2L to placeholder 1, then binds
                // its deviceId, shortcutActionId and shortcutFeatureId to placeholders 2 to 4.
                statement.bindLong(1, entity.position.toLong())
                statement.bindText(2, entity.deviceId)
                statement.bindText(3, entity.shortcutActionId)
                statement.bindText(4, entity.shortcutFeatureId)
            }
            1 -> {
                entity as AssignedShortcutEntity.HotWordsEntity
                statement.bindLong(1, entity.position.toLong())
                statement.bindText(2, entity.hotWord)
                statement.bindText(3, entity.deviceId)
                statement.bindText(4, entity.shortcutActionId)
                statement.bindText(5, entity.shortcutFeatureId)
            }
            // Mode 2 and the else branch bind the same five touch-control fields; only the
            // conflict clause of the statement differs.
            2 -> {
                entity as AssignedShortcutEntity.TouchControlEntity
                statement.bindText(1, entity.buttonGesture)
                statement.bindText(2, entity.subCategory)
                statement.bindText(3, entity.deviceId)
                statement.bindText(4, entity.shortcutActionId)
                statement.bindText(5, entity.shortcutFeatureId)
            }
            else -> {
                entity as AssignedShortcutEntity.TouchControlEntity
                statement.bindText(1, entity.buttonGesture)
                statement.bindText(2, entity.subCategory)
                statement.bindText(3, entity.deviceId)
                statement.bindText(4, entity.shortcutActionId)
                statement.bindText(5, entity.shortcutFeatureId)
            }
        }
    }
}
