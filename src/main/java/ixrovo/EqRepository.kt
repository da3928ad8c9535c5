package ixrovo

import androidx.room.util.performSuspending
import app.equalizer.EqualizerMapper
import statements.DaoStatement

class EqRepository(
    val dao: EqDatabaseHolder,
    val presetFactory: EqualizerMapper,
    val eqStateDataStore: IxroVoStore
) {

    /** The EQ on/off store, under the name EqualizerPlugin reads. */
    val preferences: IxroVoStore get() = eqStateDataStore

    /** Stores the device gains of custom preset [id] once the device has taken them. */
    suspend fun hasPreset(id: Int, gains: List<Byte>): Boolean = updatePreset(id, gains.map { it.toFloat() })

    /**
     * True only when at least one row changed. An index with no matching row gives false.
     */
    suspend fun updatePreset(index: Int, gains: List<Float>): Boolean {
        val changedRows = performSuspending(dao.db, false, true, DaoStatement(gains, index, 6))
        return (changedRows as Number).toInt() > 0
    }
}
