/*
 * Reads every row of one advanced-analytics table into entities, choosing the table by the kind
 * given at construction. Each row keeps its table id on the entity. The reader is a function of an
 * open connection, so each run prepares, walks and closes its own statement.
 */
package app.analytics.query

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsDaoImpl
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsItemEntity

/**
 * The reads of the advanced-analytics tables that Room runs again on every change of a table
 * (createFlow): kind 7 reads the stored events (`event_items`, whose properties are kept as a
 * JSON object, as the dao's insert adapter writes them), any other kind the pending profile
 * creations (`create_profile_items`).
 */
internal class AnalyticsQuery(
    private val dao: AdvancedAnalyticsDaoImpl?,
    private val kind: Int,
) : (SQLiteConnection) -> List<AdvancedAnalyticsItemEntity> {

    constructor(kind: Int) : this(null, kind)

    override fun invoke(connection: SQLiteConnection): List<AdvancedAnalyticsItemEntity> = when (kind) {
        // The statement is closed by use even when reading a row throws.
        7 -> connection.prepare("SELECT * FROM `event_items`").use { statement ->
            val columns = statement.getColumnNames()
            // The TypeToken keeps the generic map type, so Gson can parse the stored properties
            // into a Map; a JSON null parses to null and becomes an empty map.
            val properties = object : TypeToken<Map<String, Any?>>() {}.type
            val items = ArrayList<AdvancedAnalyticsItemEntity>()
            // step() is false once no row is left, so an empty table yields an empty list.
            while (statement.step()) {
                val entity = AdvancedAnalyticsItemEntity.EventEntity(
                    productName = statement.text(columns, "productName"),
                    eventName = statement.text(columns, "eventName"),
                    eventProperties = Gson().fromJson<Map<String, Any?>>(statement.text(columns, "eventProperties"), properties)
                        ?: emptyMap(),
                    timestamp = statement.text(columns, "timestamp"),
                    typeName = statement.text(columns, "typeName"),
                )
                // The id is not a constructor argument, so it is set on each entity after it is
                // built.
                entity.id = statement.getLong(columns.indexOf("id"))
                items.add(entity)
            }
            items
        }
        else -> connection.prepare("SELECT * FROM `create_profile_items`").use { statement ->
            val columns = statement.getColumnNames()
            val items = ArrayList<AdvancedAnalyticsItemEntity>()
            while (statement.step()) {
                val entity = AdvancedAnalyticsItemEntity.CreateProfileEntity(statement.text(columns, "typeName"))
                entity.id = statement.getLong(columns.indexOf("id"))
                items.add(entity)
            }
            items
        }
    }

    /**
     * Columns are found by name on every call, so the table's column order does not matter.
     */
    private fun SQLiteStatement.text(columns: List<String>, name: String): String = getText(columns.indexOf(name))
}
