/*
 * Binds an EventEntity to an INSERT OR REPLACE into event_items. It turns the property map into a
 * JSON string and handles the id the same way the create-profile adapter does.
 */
package com.rentenia.earbuds.data.advancedanalytics.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"))
internal class EventEntityInsertAdapter(
    val dao: AdvancedAnalyticsDaoImpl) : EntityInsertAdapter<Any>() {

    /**
     * The column order here fixes the bind indexes below: indexes 1 to 5 are the text fields in
     * this order, and index 6 is the id.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `event_items` (`productName`,`eventName`,`eventProperties`,`timestamp`,`typeName`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))"

    public override fun bind(statement: SQLiteStatement, entity: Any) {
        val castedEntity = entity as AdvancedAnalyticsItemEntity.EventEntity
        statement.bindText(1, castedEntity.productName)
        statement.bindText(2, castedEntity.eventName)
        // Event properties are stored as a JSON string
        val _tmp: String = Gson().toJson(castedEntity.eventProperties)
        statement.bindText(3, _tmp)
        statement.bindText(4, castedEntity.timestamp)
        statement.bindText(5, castedEntity.typeName)
        statement.bindLong(6, castedEntity.id)
    }
}
