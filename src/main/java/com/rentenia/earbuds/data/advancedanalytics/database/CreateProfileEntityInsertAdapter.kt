/*
 * Binds a CreateProfileEntity's type name and id to an INSERT OR REPLACE into
 * create_profile_items.
 */
package com.rentenia.earbuds.data.advancedanalytics.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"))
internal class CreateProfileEntityInsertAdapter : EntityInsertAdapter<Any>() {
    /**
     * nullif maps id 0 to NULL, so a new row gets a fresh key, while a nonzero id such as 7
     * replaces row 7 if that row exists.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `create_profile_items` (`typeName`,`id`) VALUES (?,nullif(?, 0))"

    public override fun bind(statement: SQLiteStatement, entity: Any) {
        val castedEntity = entity as AdvancedAnalyticsItemEntity.CreateProfileEntity
        statement.bindText(1, castedEntity.typeName)
        statement.bindLong(2, castedEntity.id)
    }
}
