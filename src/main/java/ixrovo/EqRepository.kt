package ixrovo

import androidx.room.util.performSuspending
import app.equalizer.EqualizerMapper
import statements.DaoStatement

class EqRepository(
    val dao: EqDatabaseHolder,
    val presetFactory: EqualizerMapper,
    val eqStateDataStore: IxroVoStore
) {

    /**
     * True only when at least one row changed. An index with no matching row gives false.
     */
    suspend fun updatePreset(index: Int, gains: List<Float>): Boolean {
        val changedRows = performSuspending(dao.db, false, true, DaoStatement(gains, index, 6))
        return (changedRows as Number).toInt() > 0
    }
}
