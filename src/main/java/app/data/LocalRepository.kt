package app.data

import app.database2.DialogueDao
import app.database2.DraneRixAssetDao

/** The local data of one feature (RentaNexComponent): the DAOs of the feature's database. */
class LocalRepository(val dialogueDao: DialogueDao, val assetDao: DraneRixAssetDao)
