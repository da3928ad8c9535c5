package app.database2

/**
 * Access to the draneRixAssets table of the RentaNex database (the speech model files stored on
 * the phone). The app reads the assets through PersistentDraneRixDataSource, which holds this DAO.
 */
class DraneRixAssetDao
