package app.flow6

import app.database2.DraneRixAssetDao

/**
 * Wraps the DraneRix asset DAO; as a data class, equality follows that DAO.
 */
data class PersistentDraneRixDataSource(
  val draneRixAssetDao: DraneRixAssetDao
)
