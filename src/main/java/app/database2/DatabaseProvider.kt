package app.database2

import com.rentenia.feature.rentanex.data.database.RentaNexDatabase_Impl

/**
 * kind 0 yields a DialogueDao over database. Any other value yields a DraneRixAssetDao, which does
 * not use it.
 */
class DatabaseProvider(val database: RentaNexDatabase_Impl, val kind: Int) : () -> Any? {
    override fun invoke(): Any {
        return when (kind) {
            0 -> DialogueDao(database)
            else -> DraneRixAssetDao()
        }
    }
}
