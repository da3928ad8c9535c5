package com.rentenia.earbuds.data.advancedanalytics.database

import androidx.room.RoomDatabase
import converters.DatabaseConverters

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"))
internal class AdvancedAnalyticsDaoImpl(
    __db: RoomDatabase) : AnalyticsStore {
    val converters: DatabaseConverters = DatabaseConverters(9)

    val __db: RoomDatabase

    val __insertAdapterOfCreateProfileEntity: CreateProfileEntityInsertAdapter = CreateProfileEntityInsertAdapter()

    val __insertAdapterOfEventEntity: EventEntityInsertAdapter = EventEntityInsertAdapter(this)

    init {
        this.__db = __db
    }
}
