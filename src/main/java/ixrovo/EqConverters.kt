package ixrovo

import androidx.room.TypeConverter
import com.rentenia.plugins.galvozo.eq.storage.EqBand

/**
 * Room converters of EqDatabase: a setting's bands are stored as their gains, comma-separated in
 * band order (the format EqSeedMigration seeds and DaoStatement kind 6 writes).
 */
class EqConverters {

    @TypeConverter
    fun fromBands(bands: ArrayList<EqBand>): String = bands.joinToString(",") { it.gain.toString() }

    @TypeConverter
    fun toBands(value: String): ArrayList<EqBand> =
        value.split(",").filter { it.isNotBlank() }.mapTo(ArrayList()) { EqBand(it.trim().toFloat()) }
}
