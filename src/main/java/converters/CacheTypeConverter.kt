package converters

import androidx.room.TypeConverter
import java.time.Instant

/**
 * Room type converters of the notification inbox database: an [Instant] is stored as its epoch
 * milliseconds.
 */
class CacheTypeConverter {

    @TypeConverter
    fun fromInstant(instant: Instant?): Long? = instant?.toEpochMilli()

    @TypeConverter
    fun toInstant(epochMillis: Long?): Instant? = epochMillis?.let { Instant.ofEpochMilli(it) }
}
