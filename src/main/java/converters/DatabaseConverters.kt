package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converters of the app's databases: a map of event properties is stored as its JSON
 * text. [kind] tells which database's DAO made the instance.
 */
class DatabaseConverters @JvmOverloads constructor(@JvmField val kind: Int = 0) {

    private val gson = Gson()

    @TypeConverter
    fun fromProperties(properties: Map<String, Any?>?): String? = properties?.let { gson.toJson(it) }

    @TypeConverter
    fun toProperties(json: String?): Map<String, Any?>? =
        json?.let { gson.fromJson<Map<String, Any?>>(it, object : TypeToken<Map<String, Any?>>() {}.type) }
}
