/*
 * Creates, drops and validates seven separate Room database schemas through one RoomOpenDelegate
 * subclass, with an integer variant choosing which schema each call works on. Each typed
 * constructor ties one database class to its variant, schema version and pair of identity hashes,
 * and the private primary constructor means no other combination can be built. Apart from the
 * empty onCreate and onPostMigrate, every override switches on that variant. createAllTables runs
 * the CREATE statements and records the new hash, and dropAllTables removes the variant's tables.
 * onValidateSchema compares hand-written TableInfo against what TableInfoReader.read finds, and
 * onOpen and onPreMigrate pass the connection to helpers at the end of the file. The SQL, the
 * expected table info and the identity hash are written out separately for each variant, so
 * changing a table means editing all three in step.
 */
package app.database.open

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult as d0_2
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsDatabase_Impl
import com.rentenia.earbuds.data.notifications.database.NotificationMessagesDatabase_Impl
import com.rentenia.feature.rentanex.data.database.RentaNexDatabase_Impl
import com.rentenia.feature.bravonix.data.db.StreamsDatabase_Impl
import com.rentenia.feature.quaridex.data.database.QuariDexDatabase_Impl
import com.rentenia.feature.shortcuts.data.db.ShortcutsDatabase_Impl
import com.rentenia.plugins.galvozo.eq.storage.EqDatabase_Impl
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo as TableInfoReader
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.execSQL
import androidx.room.util.dropFtsSyncTriggers

/**
 * Open delegate shared by several Room databases; [variant] selects the schema
 * that is created, dropped and validated.
 */
class DatabaseOpenDelegate
/**
 * Private, so variant, version and hashes can only come from the typed constructors below, and any
 * variant number without its own branch falls into the savedShortcuts else branches. database is
 * kept for onOpen, which hands it to the invalidation tracker setup, and variant is read by each
 * switching override.
 */
private constructor(
    @JvmField val database: RoomDatabase,
    @JvmField val variant: Int,
    version: Int,
    identityHash: String,
    legacyIdentityHash: String,
) : RoomOpenDelegate(version, identityHash, legacyIdentityHash) {

    // Variant 6, schema version 1, with the single savedShortcuts table. No when in this class
    // names variant 6, so every call for this database runs the else branch.
    constructor(database: QuariDexDatabase_Impl) : this(
        database,
        SAVED_SHORTCUTS_VARIANT,
        1,
        NEW_IDENTITY_HASH_QUARIDEX,
        LEGACY_IDENTITY_HASH_QUARIDEX,
    )

    // Variant 1, schema version 1, with the single notification_messages_table.
    internal constructor(database: NotificationMessagesDatabase_Impl) : this(
        database,
        NOTIFICATION_MESSAGES_TABLE_VARIANT,
        1,
        NEW_IDENTITY_HASH_NOTIFICATION_MESSAGES,
        LEGACY_IDENTITY_HASH_NOTIFICATION_MESSAGES,
    )

    // Schema version 4 with the messages and draneRixAssets tables. If either table changes, the
    // SQL in [a], the expected info in [g] and NEW_IDENTITY_HASH_RENTANEX must change together.
    constructor(database: RentaNexDatabase_Impl) : this(
        database,
        MESSAGES_VARIANT,
        4,
        NEW_IDENTITY_HASH_RENTANEX,
        LEGACY_IDENTITY_HASH_RENTANEX,
    )

    // Variant 0, schema version 1, with the create_profile_items and event_items tables.
    internal constructor(database: AdvancedAnalyticsDatabase_Impl) : this(
        database,
        CREATE_PROFILE_ITEMS_VARIANT,
        1,
        NEW_IDENTITY_HASH_ADVANCED_ANALYTICS,
        LEGACY_IDENTITY_HASH_ADVANCED_ANALYTICS,
    )

    // Variant 4, schema version 1, with the favorite_streams and last_played_stream tables.
    constructor(database: StreamsDatabase_Impl) : this(
        database,
        FAVORITE_STREAMS_VARIANT,
        1,
        NEW_IDENTITY_HASH_FAVORITE_STREAMS,
        LEGACY_IDENTITY_HASH_FAVORITE_STREAMS,
    )

    // Variant 3 at schema version 7, the highest version passed by any constructor here. It covers
    // the three tables displayViewShortcuts, hotWordsShortcuts and touchControlsShortcuts.
    internal constructor(database: ShortcutsDatabase_Impl) : this(
        database,
        HOTWORDISHORTCUTS_VARIANT,
        7,
        NEW_IDENTITY_HASH_HOTWORDISHORTCUTS,
        LEGACY_IDENTITY_HASH_HOTWORDISHORTCUTS,
    )

    // Variant 2, schema version 1, with a single eq_settings table and its one non-unique index.
    constructor(database: EqDatabase_Impl) : this(
        database,
        EQ_SETTINGS_VARIANT,
        1,
        NEW_IDENTITY_HASH_EQ_SETTINGS,
        LEGACY_IDENTITY_HASH_EQ_SETTINGS,
    )

    // Does nothing for any variant, because all table creation happens in createAllTables.
    override fun onCreate(connection: SqlConnection) {
    }

    // Finds the first table of the variant whose live schema differs from the expected one and
    // returns false with a message holding both descriptions. Tables after that one are not read.
    // The result is true with a null message only when every table of the variant matches.
    override fun onValidateSchema(
        connection: SqlConnection,
    ): d0_2 {
        // Each branch builds its expected TableInfo by hand. Its column names, types, NOT NULL
        // flags, key positions and indices must agree with the CREATE statements for the same
        // variant in createAllTables, or a freshly created database would fail validation.
        when (variant) {
            CREATE_PROFILE_ITEMS_VARIANT -> {
                // The map is keyed by column name, so putting the same name twice would keep only
                // the later Column.
                val _columnsCreateProfileItems: MutableMap<String, Column> =
                    LinkedHashMap<String, Column>()
                // Key position 0 keeps typeName out of the primary key. id, at position 1, is the
                // only key column, matching INTEGER PRIMARY KEY AUTOINCREMENT in the CREATE
                // statement.
                _columnsCreateProfileItems.put("typeName", Column(0, 1, "typeName", "TEXT", null, true))
                _columnsCreateProfileItems.put("id", Column(1, 1, "id", "INTEGER", null, true))
                // create_profile_items is expected to have no foreign keys and no indices.
                val _foreignKeysCreateProfileItems: MutableSet<ForeignKey> =
                    LinkedHashSet<ForeignKey>()
                val _indicesCreateProfileItems: MutableSet<Index> =
                    LinkedHashSet<Index>()
                val _infoCreateProfileItems: TableInfo = TableInfo(
                    "create_profile_items",
                    _columnsCreateProfileItems,
                    _foreignKeysCreateProfileItems,
                    _indicesCreateProfileItems
                )
                // Reads the live schema of the table from the connection being opened, which is
                // the side the expected info is compared against.
                val _existingCreateProfileItems: TableInfo =
                    TableInfoReader.read(connection, "create_profile_items")
                // A mismatch stops validation here, so event_items is only checked once
                // create_profile_items matches.
                if (!_infoCreateProfileItems.equals(_existingCreateProfileItems)) {
                    // The message begins with the table name and its entity class, followed by the
                    // expected and found descriptions on their own lines.
                    return d0_2(
                        false,
                        "create_profile_items(com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsItemEntity.CreateProfileEntity).\n Expected:\n" + _infoCreateProfileItems + "\n" + " Found:\n" + _existingCreateProfileItems
                    )
                }
                // event_items has six columns, all NOT NULL. The five non-key columns are TEXT,
                // timestamp included, and id is the INTEGER key.
                val _columnsEventItems: MutableMap<String, Column> =
                    LinkedHashMap<String, Column>()
                _columnsEventItems.put("productName", Column(0, 1, "productName", "TEXT", null, true))
                _columnsEventItems.put("eventName", Column(0, 1, "eventName", "TEXT", null, true))
                _columnsEventItems.put("eventProperties", Column(0, 1, "eventProperties", "TEXT", null, true))
                _columnsEventItems.put("timestamp", Column(0, 1, "timestamp", "TEXT", null, true))
                _columnsEventItems.put("typeName", Column(0, 1, "typeName", "TEXT", null, true))
                // Map equality ignores insertion order, so the position argument makes id the key,
                // not the fact that it is put last.
                _columnsEventItems.put("id", Column(1, 1, "id", "INTEGER", null, true))
                val _foreignKeysEventItems: MutableSet<ForeignKey> =
                    LinkedHashSet<ForeignKey>()
                val _indicesEventItems: MutableSet<Index> = LinkedHashSet<Index>()
                val _infoEventItems: TableInfo =
                    TableInfo("event_items", _columnsEventItems, _foreignKeysEventItems, _indicesEventItems)
                val _existingEventItems: TableInfo =
                    TableInfoReader.read(connection, "event_items")
                if (!_infoEventItems.equals(_existingEventItems)) {
                    return d0_2(
                        false,
                        "event_items(com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsItemEntity.EventEntity).\n Expected:\n" + _infoEventItems + "\n" + " Found:\n" + _existingEventItems
                    )
                }
                // Both tables of variant 0 match.
                return d0_2(true, null)
            }
            // Variant 1 has one table, so a single comparison decides the result.
            NOTIFICATION_MESSAGES_TABLE_VARIANT -> {
                val _columnsNotificationMessagesTable: MutableMap<String, Column> =
                    LinkedHashMap<String, Column>()
                // id is the only key column. createdAt is stored as INTEGER, while title and
                // message are TEXT.
                _columnsNotificationMessagesTable.put("id", Column(1, 1, "id", "INTEGER", null, true))
                _columnsNotificationMessagesTable.put("title", Column(0, 1, "title", "TEXT", null, true))
                _columnsNotificationMessagesTable.put("message", Column(0, 1, "message", "TEXT", null, true))
                _columnsNotificationMessagesTable.put("createdAt", Column(0, 1, "createdAt", "INTEGER", null, true))
                val _foreignKeysNotificationMessagesTable: MutableSet<ForeignKey> =
                    LinkedHashSet<ForeignKey>()
                val _indicesNotificationMessagesTable: MutableSet<Index> =
                    LinkedHashSet<Index>()
                val _infoNotificationMessagesTable: TableInfo = TableInfo(
                    "notification_messages_table",
                    _columnsNotificationMessagesTable,
                    _foreignKeysNotificationMessagesTable,
                    _indicesNotificationMessagesTable
                )
                val _existingNotificationMessagesTable: TableInfo =
                    TableInfoReader.read(connection, "notification_messages_table")
                if (!_infoNotificationMessagesTable.equals(_existingNotificationMessagesTable)) {
                    return d0_2(
                        false,
                        "notification_messages_table(com.rentenia.earbuds.data.notifications.database.NotificationMessageEntity).\n Expected:\n" + _infoNotificationMessagesTable + "\n" + " Found:\n" + _existingNotificationMessagesTable
                    )
                }
                return d0_2(true, null)
            }
            // Variant 2 is the only branch that expects a non-unique index, so its index set is
            // not left empty.
            EQ_SETTINGS_VARIANT -> {
                val _columnsIxroVo: MutableMap<String, Column> = LinkedHashMap<String, Column>()
                _columnsIxroVo.put("id", Column(1, 1, "id", "INTEGER", null, true))
                // presetIndex is the column covered by the index added below.
                _columnsIxroVo.put("presetIndex", Column(0, 1, "presetIndex", "INTEGER", null, true))
                _columnsIxroVo.put("name", Column(0, 1, "name", "TEXT", null, true))
                _columnsIxroVo.put("gains", Column(0, 1, "gains", "TEXT", null, true))
                _columnsIxroVo.put("isCustom", Column(0, 1, "isCustom", "INTEGER", null, true))
                val _foreignKeysIxroVo: MutableSet<ForeignKey> =
                    LinkedHashSet<ForeignKey>()
                val _indicesIxroVo: MutableSet<Index> = LinkedHashSet<Index>()
                // The expected index must match the one createAllTables builds in name, in
                // uniqueness (false here), in its single column presetIndex and in ASC order.
                _indicesIxroVo.add(
                    Index(
                        "index_eq_settings_presetIndex",
                        false,
                        Lists.singleton("presetIndex"),
                        Lists.singleton("ASC")
                    )
                )
                val _infoIxroVo: TableInfo = TableInfo(
                    "eq_settings",
                    _columnsIxroVo,
                    _foreignKeysIxroVo,
                    _indicesIxroVo
                )
                val _existingIxroVo: TableInfo =
                    TableInfoReader.read(connection, "eq_settings")
                if (!_infoIxroVo.equals(_existingIxroVo)) {
                    return d0_2(
                        false,
                        "eq_settings(com.rentenia.plugins.galvozo.eq.storage.EqSetting).\n Expected:\n" + _infoIxroVo + "\n" + " Found:\n" + _existingIxroVo
                    )
                }
                // eq_settings matches, including its index.
                return d0_2(true, null)
            }
            // Variant 3 checks displayViewShortcuts, then hotWordsShortcuts, then
            // touchControlsShortcuts, and stops at the first mismatch.
            HOTWORDISHORTCUTS_VARIANT -> {
                val _columnsDisplayViewShortcuts: MutableMap<String, Column> =
                    LinkedHashMap<String, Column>()
                // Positions 1 and 2 give the key order deviceId first, then position, as in
                // PRIMARY KEY(deviceId, position). This holds even though position is put into the
                // map first.
                _columnsDisplayViewShortcuts.put("position", Column(2, 1, "position", "INTEGER", null, true))
                _columnsDisplayViewShortcuts.put("deviceId", Column(1, 1, "deviceId", "TEXT", null, true))
                _columnsDisplayViewShortcuts.put("shortcutActionId", Column(0, 1, "shortcutActionId", "TEXT", null, true))
                _columnsDisplayViewShortcuts.put("shortcutFeatureId", Column(0, 1, "shortcutFeatureId", "TEXT", null, true))
                val _foreignKeysDisplayViewShortcuts: MutableSet<ForeignKey> =
                    LinkedHashSet<ForeignKey>()
                val _indicesDisplayViewShortcuts: MutableSet<Index> =
                    LinkedHashSet<Index>()
                // A unique index over the same two columns as the primary key is also expected.
                // The column list and the order list line up element by element, one ASC per
                // column.
                _indicesDisplayViewShortcuts.add(
                    Index(
                        "index_displayViewShortcuts_deviceId_position",
                        true,
                        Lists.fromArray(arrayOf("deviceId", "position")),
                        Lists.fromArray(arrayOf("ASC", "ASC"))
                    )
                )
                val _infoDisplayViewShortcuts: TableInfo = TableInfo(
                    "displayViewShortcuts",
                    _columnsDisplayViewShortcuts,
                    _foreignKeysDisplayViewShortcuts,
                    _indicesDisplayViewShortcuts
                )
                val _existingDisplayViewShortcuts: TableInfo =
                    TableInfoReader.read(connection, "displayViewShortcuts")
                if (!_infoDisplayViewShortcuts.equals(_existingDisplayViewShortcuts)) {
                    return d0_2(
                        false,
                        "displayViewShortcuts(com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity.DisplayViewEntity).\n Expected:\n" + _infoDisplayViewShortcuts + "\n" + " Found:\n" + _existingDisplayViewShortcuts
                    )
                }
                val _columnsHotWordsShortcuts: MutableMap<String, Column> =
                    LinkedHashMap<String, Column>()
                // Here position is a plain column at key position 0. The key is deviceId at 1 and
                // hotWord at 2, matching PRIMARY KEY(deviceId, hotWord).
                _columnsHotWordsShortcuts.put("position", Column(0, 1, "position", "INTEGER", null, true))
                _columnsHotWordsShortcuts.put("hotWord", Column(2, 1, "hotWord", "TEXT", null, true))
                _columnsHotWordsShortcuts.put("deviceId", Column(1, 1, "deviceId", "TEXT", null, true))
                _columnsHotWordsShortcuts.put("shortcutActionId", Column(0, 1, "shortcutActionId", "TEXT", null, true))
                _columnsHotWordsShortcuts.put("shortcutFeatureId", Column(0, 1, "shortcutFeatureId", "TEXT", null, true))
                val _foreignKeysHotWordsShortcuts: MutableSet<ForeignKey> =
                    LinkedHashSet<ForeignKey>()
                val _indicesHotWordsShortcuts: MutableSet<Index> =
                    LinkedHashSet<Index>()
                // Unique index on deviceId and then hotWord, under the same name that
                // createAllTables uses.
                _indicesHotWordsShortcuts.add(
                    Index(
                        "index_hotWordsShortcuts_deviceId_hotWord",
                        true,
                        Lists.fromArray(arrayOf("deviceId", "hotWord")),
                        Lists.fromArray(arrayOf("ASC", "ASC"))
                    )
                )
                val _infoHotWordsShortcuts: TableInfo = TableInfo(
                    "hotWordsShortcuts",
                    _columnsHotWordsShortcuts,
                    _foreignKeysHotWordsShortcuts,
                    _indicesHotWordsShortcuts
                )
                val _existingHotWordsShortcuts: TableInfo =
                    TableInfoReader.read(connection, "hotWordsShortcuts")
                if (!_infoHotWordsShortcuts.equals(_existingHotWordsShortcuts)) {
                    return d0_2(
                        false,
                        "hotWordsShortcuts(com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity.HotWordsEntity).\n Expected:\n" + _infoHotWordsShortcuts + "\n" + " Found:\n" + _existingHotWordsShortcuts
                    )
                }
                val _columnsTouchControlsShortcuts: MutableMap<String, Column> =
                    LinkedHashMap<String, Column>()
                // buttonGesture is key position 2 and deviceId position 1, so the key reads
                // (deviceId, buttonGesture). subCategory is not part of it.
                _columnsTouchControlsShortcuts.put("buttonGesture", Column(2, 1, "buttonGesture", "TEXT", null, true))
                _columnsTouchControlsShortcuts.put("subCategory", Column(0, 1, "subCategory", "TEXT", null, true))
                _columnsTouchControlsShortcuts.put("deviceId", Column(1, 1, "deviceId", "TEXT", null, true))
                _columnsTouchControlsShortcuts.put("shortcutActionId", Column(0, 1, "shortcutActionId", "TEXT", null, true))
                _columnsTouchControlsShortcuts.put("shortcutFeatureId", Column(0, 1, "shortcutFeatureId", "TEXT", null, true))
                val _foreignKeysTouchControlsShortcuts: MutableSet<ForeignKey> =
                    LinkedHashSet<ForeignKey>()
                val _indicesTouchControlsShortcuts: MutableSet<Index> =
                    LinkedHashSet<Index>()
                // The third unique index of this variant, again repeating its table's primary key
                // columns in the same order.
                _indicesTouchControlsShortcuts.add(
                    Index(
                        "index_touchControlsShortcuts_deviceId_buttonGesture",
                        true,
                        Lists.fromArray(arrayOf("deviceId", "buttonGesture")),
                        Lists.fromArray(arrayOf("ASC", "ASC"))
                    )
                )
                val _infoTouchControlsShortcuts: TableInfo = TableInfo(
                    "touchControlsShortcuts",
                    _columnsTouchControlsShortcuts,
                    _foreignKeysTouchControlsShortcuts,
                    _indicesTouchControlsShortcuts
                )
                val _existingTouchControlsShortcuts: TableInfo =
                    TableInfoReader.read(connection, "touchControlsShortcuts")
                if (!_infoTouchControlsShortcuts.equals(_existingTouchControlsShortcuts)) {
                    return d0_2(
                        false,
                        "touchControlsShortcuts(com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity.TouchControlEntity).\n Expected:\n" + _infoTouchControlsShortcuts + "\n" + " Found:\n" + _existingTouchControlsShortcuts
                    )
                }
                // All three shortcut tables match.
                return d0_2(true, null)
            }
            // Variant 4 compares favorite_streams and then last_played_stream. The two share most
            // columns but differ in their keys and in addedAt.
            FAVORITE_STREAMS_VARIANT -> {
                val _columnsFavoriteStreams: MutableMap<String, Column> =
                    LinkedHashMap<String, Column>()
                // Positions 1 and 2 form the composite key (streamId, broadcastAddress).
                _columnsFavoriteStreams.put("streamId", Column(1, 1, "streamId", "TEXT", null, true))
                _columnsFavoriteStreams.put("broadcastAddress", Column(2, 1, "broadcastAddress", "TEXT", null, true))
                // notNull false on streamName, description and language matches the three columns
                // declared without NOT NULL. These columns here and in last_played_stream are the
                // only nullable ones this class expects.
                _columnsFavoriteStreams.put("streamName", Column(0, 1, "streamName", "TEXT", null, false))
                _columnsFavoriteStreams.put("description", Column(0, 1, "description", "TEXT", null, false))
                _columnsFavoriteStreams.put("language", Column(0, 1, "language", "TEXT", null, false))
                _columnsFavoriteStreams.put("metadata", Column(0, 1, "metadata", "TEXT", null, true))
                _columnsFavoriteStreams.put("broadcastName", Column(0, 1, "broadcastName", "TEXT", null, true))
                _columnsFavoriteStreams.put("isEncrypted", Column(0, 1, "isEncrypted", "INTEGER", null, true))
                // addedAt exists only in favorite_streams, and last_played_stream has no such
                // column.
                _columnsFavoriteStreams.put("addedAt", Column(0, 1, "addedAt", "INTEGER", null, true))
                val _foreignKeysFavoriteStreams: MutableSet<ForeignKey> =
                    LinkedHashSet<ForeignKey>()
                val _indicesFavoriteStreams: MutableSet<Index> =
                    LinkedHashSet<Index>()
                val _infoFavoriteStreams: TableInfo = TableInfo(
                    "favorite_streams",
                    _columnsFavoriteStreams,
                    _foreignKeysFavoriteStreams,
                    _indicesFavoriteStreams
                )
                val _existingFavoriteStreams: TableInfo =
                    TableInfoReader.read(connection, "favorite_streams")
                if (!_infoFavoriteStreams.equals(_existingFavoriteStreams)) {
                    return d0_2(
                        false,
                        "favorite_streams(com.rentenia.feature.bravonix.data.db.FavoriteStreamEntity).\n Expected:\n" + _infoFavoriteStreams + "\n" + " Found:\n" + _existingFavoriteStreams
                    )
                }
                val _columnsLastPlayedStream: MutableMap<String, Column> =
                    LinkedHashMap<String, Column>()
                // id is the single key column, and the CREATE statement declares it as PRIMARY
                // KEY(id) without AUTOINCREMENT.
                _columnsLastPlayedStream.put("id", Column(1, 1, "id", "INTEGER", null, true))
                _columnsLastPlayedStream.put("streamId", Column(0, 1, "streamId", "TEXT", null, true))
                // streamId and broadcastAddress are ordinary columns here at key position 0,
                // unlike in favorite_streams.
                _columnsLastPlayedStream.put("broadcastAddress", Column(0, 1, "broadcastAddress", "TEXT", null, true))
                _columnsLastPlayedStream.put("streamName", Column(0, 1, "streamName", "TEXT", null, false))
                _columnsLastPlayedStream.put("description", Column(0, 1, "description", "TEXT", null, false))
                _columnsLastPlayedStream.put("language", Column(0, 1, "language", "TEXT", null, false))
                _columnsLastPlayedStream.put("metadata", Column(0, 1, "metadata", "TEXT", null, true))
                _columnsLastPlayedStream.put("broadcastName", Column(0, 1, "broadcastName", "TEXT", null, true))
                _columnsLastPlayedStream.put("isEncrypted", Column(0, 1, "isEncrypted", "INTEGER", null, true))
                val _foreignKeysLastPlayedStream: MutableSet<ForeignKey> =
                    LinkedHashSet<ForeignKey>()
                val _indicesLastPlayedStream: MutableSet<Index> = LinkedHashSet<Index>()
                val _infoLastPlayedStream: TableInfo = TableInfo(
                    "last_played_stream",
                    _columnsLastPlayedStream,
                    _foreignKeysLastPlayedStream,
                    _indicesLastPlayedStream
                )
                val _existingLastPlayedStream: TableInfo =
                    TableInfoReader.read(connection, "last_played_stream")
                if (!_infoLastPlayedStream.equals(_existingLastPlayedStream)) {
                    return d0_2(
                        false,
                        "last_played_stream(com.rentenia.feature.bravonix.data.db.LastPlayedStreamEntity).\n Expected:\n" + _infoLastPlayedStream + "\n" + " Found:\n" + _existingLastPlayedStream
                    )
                }
                // Both stream tables match.
                return d0_2(true, null)
            }
            // Variant 5 checks messages first, then draneRixAssets.
            MESSAGES_VARIANT -> {
                val _columnsMessages: MutableMap<String, Column> = LinkedHashMap<String, Column>()
                // id is the only key column. sentAt and isCompleted are INTEGER, the other columns
                // are TEXT, and all are NOT NULL.
                _columnsMessages.put("id", Column(1, 1, "id", "INTEGER", null, true))
                _columnsMessages.put("agentId", Column(0, 1, "agentId", "TEXT", null, true))
                _columnsMessages.put("text", Column(0, 1, "text", "TEXT", null, true))
                _columnsMessages.put("sender", Column(0, 1, "sender", "TEXT", null, true))
                _columnsMessages.put("sentAt", Column(0, 1, "sentAt", "INTEGER", null, true))
                _columnsMessages.put("turnUuid", Column(0, 1, "turnUuid", "TEXT", null, true))
                _columnsMessages.put("isCompleted", Column(0, 1, "isCompleted", "INTEGER", null, true))
                val _foreignKeysMessages: MutableSet<ForeignKey> =
                    LinkedHashSet<ForeignKey>()
                val _indicesMessages: MutableSet<Index> = LinkedHashSet<Index>()
                val _infoMessages: TableInfo =
                    TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages)
                val _existingMessages: TableInfo =
                    TableInfoReader.read(connection, "messages")
                if (!_infoMessages.equals(_existingMessages)) {
                    return d0_2(
                        false,
                        "messages(com.rentenia.feature.rentanex.data.database.DialogueMessageEntity).\n Expected:\n" + _infoMessages + "\n" + " Found:\n" + _existingMessages
                    )
                }
                val _columnsDraneRixAssets: MutableMap<String, Column> =
                    LinkedHashMap<String, Column>()
                // Key positions 1 to 4 give the order product, version, language, fileName,
                // matching the four-column PRIMARY KEY. localPath and checksum sit outside it at
                // position 0.
                _columnsDraneRixAssets.put("product", Column(1, 1, "product", "TEXT", null, true))
                _columnsDraneRixAssets.put("version", Column(2, 1, "version", "TEXT", null, true))
                _columnsDraneRixAssets.put("language", Column(3, 1, "language", "TEXT", null, true))
                _columnsDraneRixAssets.put("fileName", Column(4, 1, "fileName", "TEXT", null, true))
                _columnsDraneRixAssets.put("localPath", Column(0, 1, "localPath", "TEXT", null, true))
                _columnsDraneRixAssets.put("checksum", Column(0, 1, "checksum", "TEXT", null, true))
                val _foreignKeysDraneRixAssets: MutableSet<ForeignKey> =
                    LinkedHashSet<ForeignKey>()
                val _indicesDraneRixAssets: MutableSet<Index> =
                    LinkedHashSet<Index>()
                // No index is expected for draneRixAssets, and createAllTables creates none for
                // it.
                val _infoDraneRixAssets: TableInfo = TableInfo(
                    "draneRixAssets",
                    _columnsDraneRixAssets,
                    _foreignKeysDraneRixAssets,
                    _indicesDraneRixAssets
                )
                val _existingDraneRixAssets: TableInfo =
                    TableInfoReader.read(connection, "draneRixAssets")
                if (!_infoDraneRixAssets.equals(_existingDraneRixAssets)) {
                    return d0_2(
                        false,
                        "draneRixAssets(com.rentenia.feature.rentanex.data.database.DraneRixAssetEntity).\n Expected:\n" + _infoDraneRixAssets + "\n" + " Found:\n" + _existingDraneRixAssets
                    )
                }
                // Both tables of variant 5 match.
                return d0_2(true, null)
            }
            else -> {
                // Reached for variant 6 and for any other value not listed above. playlistId is
                // the only key column of savedShortcuts.
                val _columnsSavedShortcuts: MutableMap<String, Column> = LinkedHashMap<String, Column>()
                _columnsSavedShortcuts.put("playlistId", Column(1, 1, "playlistId", "TEXT", null, true))
                _columnsSavedShortcuts.put("categoryId", Column(0, 1, "categoryId", "TEXT", null, true))
                _columnsSavedShortcuts.put("playlistTitle", Column(0, 1, "playlistTitle", "TEXT", null, true))
                _columnsSavedShortcuts.put("playlistIconUrl", Column(0, 1, "playlistIconUrl", "TEXT", null, true))
                _columnsSavedShortcuts.put("selectedEq", Column(0, 1, "selectedEq", "TEXT", null, true))
                _columnsSavedShortcuts.put("selectedHearingMode", Column(0, 1, "selectedHearingMode", "TEXT", null, true))
                // shuffleEnabled and repeatEnabled are the only INTEGER columns in savedShortcuts,
                // and the rest are TEXT.
                _columnsSavedShortcuts.put("shuffleEnabled", Column(0, 1, "shuffleEnabled", "INTEGER", null, true))
                _columnsSavedShortcuts.put("repeatEnabled", Column(0, 1, "repeatEnabled", "INTEGER", null, true))
                val _foreignKeysSavedShortcuts: MutableSet<ForeignKey> = LinkedHashSet<ForeignKey>()
                val _indicesSavedShortcuts: MutableSet<Index> = LinkedHashSet<Index>()
                val _infoSavedShortcuts: TableInfo = TableInfo("savedShortcuts", _columnsSavedShortcuts, _foreignKeysSavedShortcuts, _indicesSavedShortcuts)
                val _existingSavedShortcuts: TableInfo = TableInfoReader.read(connection, "savedShortcuts")
                if (!_infoSavedShortcuts.equals(_existingSavedShortcuts)) {
                    return d0_2(
                        false,
                        "savedShortcuts(com.rentenia.feature.quaridex.data.database.SavedShortcutEntity).\n Expected:\n" + _infoSavedShortcuts + "\n" + " Found:\n" + _existingSavedShortcuts
                    )
                }
                return d0_2(true, null)
            }
        }
    }

    // Runs when the database is opened and sets up Room's invalidation tracker for the database
    // instance held by this delegate.
    override fun onOpen(
        connection: SqlConnection,
    ) {
        // Each cast names the type that the constructor for that variant accepted, and both fields
        // are read-only, so the pairing set at construction still holds here.
        // initInvalidationTracker only needs a RoomDatabase, so the casts only check that pairing.
        when (variant) {
            CREATE_PROFILE_ITEMS_VARIANT -> initInvalidationTracker(database as AdvancedAnalyticsDatabase_Impl, connection)
            NOTIFICATION_MESSAGES_TABLE_VARIANT -> initInvalidationTracker(database as NotificationMessagesDatabase_Impl, connection)
            EQ_SETTINGS_VARIANT -> initInvalidationTracker(database as EqDatabase_Impl, connection)
            HOTWORDISHORTCUTS_VARIANT -> initInvalidationTracker(database as ShortcutsDatabase_Impl, connection)
            FAVORITE_STREAMS_VARIANT -> initInvalidationTracker(database as StreamsDatabase_Impl, connection)
            MESSAGES_VARIANT -> initInvalidationTracker(database as RentaNexDatabase_Impl, connection)
            else -> initInvalidationTracker(database as QuariDexDatabase_Impl, connection)
        }
    }

    // Does nothing after a migration, for any variant.
    override fun onPostMigrate(connection: SqlConnection) = Unit

    // Before a migration, every variant drops the FTS sync triggers on the connection. All seven
    // branches make the same call, so the variant does not change what happens.
    override fun onPreMigrate(
        connection: SqlConnection,
    ) {
        when (variant) {
            CREATE_PROFILE_ITEMS_VARIANT -> MigrationHelper.runPostMigration(connection)
            NOTIFICATION_MESSAGES_TABLE_VARIANT -> MigrationHelper.runPostMigration(connection)
            EQ_SETTINGS_VARIANT -> MigrationHelper.runPostMigration(connection)
            HOTWORDISHORTCUTS_VARIANT -> MigrationHelper.runPostMigration(connection)
            FAVORITE_STREAMS_VARIANT -> MigrationHelper.runPostMigration(connection)
            MESSAGES_VARIANT -> MigrationHelper.runPostMigration(connection)
            else -> MigrationHelper.runPostMigration(connection)
        }
    }

    // Builds the variant's tables and indices, then stores its identity hash. IF NOT EXISTS makes
    // each CREATE leave an existing object alone, while INSERT OR REPLACE rewrites the hash row on
    // every call.
    override fun createAllTables(
        connection: SqlConnection,
    ) {
        // Within each branch a table is created before its index, because SQLite rejects CREATE
        // INDEX on a table that does not exist.
        when (variant) {
            CREATE_PROFILE_ITEMS_VARIANT -> {
                // AUTOINCREMENT on id matches the expected key column id at position 1 in
                // onValidateSchema.
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `create_profile_items` (`typeName` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
                )
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `event_items` (`productName` TEXT NOT NULL, `eventName` TEXT NOT NULL, `eventProperties` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `typeName` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
                )
                // Every branch ends with these two statements. room_master_table holds rows keyed
                // by id, and the next statement writes this variant's new identity hash into one
                // of them.
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // Row id 42 is the same in every branch. The hash is joined into the SQL text and
                // must equal the identityHash that the variant 0 constructor passes to
                // RoomOpenDelegate.
                AppUtils.executeSql(
                    connection,
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + NEW_IDENTITY_HASH_ADVANCED_ANALYTICS + "')"
                )
            }
            NOTIFICATION_MESSAGES_TABLE_VARIANT -> {
                // id uses AUTOINCREMENT, and createdAt is INTEGER NOT NULL like the other columns
                // here.
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `notification_messages_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)"
                )
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // Writes the variant 1 new hash, the one its constructor passes as identityHash.
                AppUtils.executeSql(
                    connection,
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + NEW_IDENTITY_HASH_NOTIFICATION_MESSAGES + "')"
                )
            }
            EQ_SETTINGS_VARIANT -> {
                // The table is created first so that the index statement after it has a table to
                // attach to.
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `eq_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `presetIndex` INTEGER NOT NULL, `name` TEXT NOT NULL, `gains` TEXT NOT NULL, `isCustom` INTEGER NOT NULL)"
                )
                // The index is non-unique, and the validation branch expects this exact name with
                // unique set to false.
                AppUtils.executeSql(
                    connection,
                    "CREATE INDEX IF NOT EXISTS `index_eq_settings_presetIndex` ON `eq_settings` (`presetIndex`)"
                )
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // Writes the variant 2 new hash into the fixed row.
                AppUtils.executeSql(
                    connection,
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + NEW_IDENTITY_HASH_EQ_SETTINGS + "')"
                )
            }
            HOTWORDISHORTCUTS_VARIANT -> {
                // Each shortcut table is followed by a unique index on exactly its primary key
                // columns, in the same order.
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `displayViewShortcuts` (`position` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `shortcutActionId` TEXT NOT NULL, `shortcutFeatureId` TEXT NOT NULL, PRIMARY KEY(`deviceId`, `position`))"
                )
                AppUtils.executeSql(
                    connection,
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_displayViewShortcuts_deviceId_position` ON `displayViewShortcuts` (`deviceId`, `position`)"
                )
                // In hotWordsShortcuts the key is (deviceId, hotWord), and position is an ordinary
                // column.
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `hotWordsShortcuts` (`position` INTEGER NOT NULL, `hotWord` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `shortcutActionId` TEXT NOT NULL, `shortcutFeatureId` TEXT NOT NULL, PRIMARY KEY(`deviceId`, `hotWord`))"
                )
                AppUtils.executeSql(
                    connection,
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_hotWordsShortcuts_deviceId_hotWord` ON `hotWordsShortcuts` (`deviceId`, `hotWord`)"
                )
                // In touchControlsShortcuts the key is (deviceId, buttonGesture), and subCategory
                // is an ordinary column.
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `touchControlsShortcuts` (`buttonGesture` TEXT NOT NULL, `subCategory` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `shortcutActionId` TEXT NOT NULL, `shortcutFeatureId` TEXT NOT NULL, PRIMARY KEY(`deviceId`, `buttonGesture`))"
                )
                AppUtils.executeSql(
                    connection,
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_touchControlsShortcuts_deviceId_buttonGesture` ON `touchControlsShortcuts` (`deviceId`, `buttonGesture`)"
                )
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // Writes the variant 3 new hash, which belongs with schema version 7.
                AppUtils.executeSql(
                    connection,
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + NEW_IDENTITY_HASH_HOTWORDISHORTCUTS + "')"
                )
            }
            FAVORITE_STREAMS_VARIANT -> {
                // The key is the pair (streamId, broadcastAddress), and only streamName,
                // description and language may hold NULL.
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `favorite_streams` (`streamId` TEXT NOT NULL, `broadcastAddress` TEXT NOT NULL, `streamName` TEXT, `description` TEXT, `language` TEXT, `metadata` TEXT NOT NULL, `broadcastName` TEXT NOT NULL, `isEncrypted` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`streamId`, `broadcastAddress`))"
                )
                // The two stream tables are independent, and no foreign key links
                // last_played_stream to favorite_streams.
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `last_played_stream` (`id` INTEGER NOT NULL, `streamId` TEXT NOT NULL, `broadcastAddress` TEXT NOT NULL, `streamName` TEXT, `description` TEXT, `language` TEXT, `metadata` TEXT NOT NULL, `broadcastName` TEXT NOT NULL, `isEncrypted` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // Writes the variant 4 new hash into the fixed row.
                AppUtils.executeSql(
                    connection,
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + NEW_IDENTITY_HASH_FAVORITE_STREAMS + "')"
                )
            }
            MESSAGES_VARIANT -> {
                // messages keys on an AUTOINCREMENT id, matching key position 1 in the expected
                // info.
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `agentId` TEXT NOT NULL, `text` TEXT NOT NULL, `sender` TEXT NOT NULL, `sentAt` INTEGER NOT NULL, `turnUuid` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL)"
                )
                // No single column is unique in draneRixAssets. Only the four-column combination
                // is.
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `draneRixAssets` (`product` TEXT NOT NULL, `version` TEXT NOT NULL, `language` TEXT NOT NULL, `fileName` TEXT NOT NULL, `localPath` TEXT NOT NULL, `checksum` TEXT NOT NULL, PRIMARY KEY(`product`, `version`, `language`, `fileName`))"
                )
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // Writes the variant 5 new hash, the one passed by the schema version 4
                // constructor.
                AppUtils.executeSql(
                    connection,
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + NEW_IDENTITY_HASH_RENTANEX + "')"
                )
            }
            else -> {
                // PRIMARY KEY(playlistId) makes the playlist id the only key, and the remaining
                // seven columns are all NOT NULL.
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `savedShortcuts` (`playlistId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `playlistTitle` TEXT NOT NULL, `playlistIconUrl` TEXT NOT NULL, `selectedEq` TEXT NOT NULL, `selectedHearingMode` TEXT NOT NULL, `shuffleEnabled` INTEGER NOT NULL, `repeatEnabled` INTEGER NOT NULL, PRIMARY KEY(`playlistId`))"
                )
                AppUtils.executeSql(
                    connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // Variant 6 and any unlisted value write the variant 6 new hash here.
                AppUtils.executeSql(
                    connection,
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + NEW_IDENTITY_HASH_QUARIDEX + "')"
                )
            }
        }
    }

    // Drops only the variant's own tables, and IF EXISTS means a missing table is no error. SQLite
    // removes a table's indices along with it, so no DROP INDEX is needed, and no branch drops
    // room_master_table.
    override fun dropAllTables(
        connection: SqlConnection,
    ) {
        // Each branch must list the same tables that createAllTables creates for that variant, or
        // a dropped database would keep stale tables.
        when (variant) {
            CREATE_PROFILE_ITEMS_VARIANT -> {
                // Drops both variant 0 tables, create_profile_items and then event_items.
                AppUtils.executeSql(connection, "DROP TABLE IF EXISTS `create_profile_items`")
                AppUtils.executeSql(connection, "DROP TABLE IF EXISTS `event_items`")
            }
            NOTIFICATION_MESSAGES_TABLE_VARIANT -> {
                AppUtils.executeSql(connection, "DROP TABLE IF EXISTS `notification_messages_table`")
            }
            EQ_SETTINGS_VARIANT -> {
                AppUtils.executeSql(connection, "DROP TABLE IF EXISTS `eq_settings`")
            }
            HOTWORDISHORTCUTS_VARIANT -> {
                // Drops all three shortcut tables, and each takes its unique index with it.
                AppUtils.executeSql(connection, "DROP TABLE IF EXISTS `displayViewShortcuts`")
                AppUtils.executeSql(connection, "DROP TABLE IF EXISTS `hotWordsShortcuts`")
                AppUtils.executeSql(connection, "DROP TABLE IF EXISTS `touchControlsShortcuts`")
            }
            FAVORITE_STREAMS_VARIANT -> {
                // Drops both stream tables.
                AppUtils.executeSql(connection, "DROP TABLE IF EXISTS `favorite_streams`")
                AppUtils.executeSql(connection, "DROP TABLE IF EXISTS `last_played_stream`")
            }
            MESSAGES_VARIANT -> {
                // Drops both variant 5 tables, messages and draneRixAssets.
                AppUtils.executeSql(connection, "DROP TABLE IF EXISTS `messages`")
                AppUtils.executeSql(connection, "DROP TABLE IF EXISTS `draneRixAssets`")
            }
            else -> {
                // Runs for variant 6 and for any other value not listed above.
                AppUtils.executeSql(connection, "DROP TABLE IF EXISTS `savedShortcuts`")
            }
        }
    }

    // Holds an identity hash pair for each of the seven databases plus the seven variant numbers.
    // The variant values are matched in every when, so they must stay distinct.
    companion object {

        /**
         * Passed as identityHash by the variant 0 constructor and written into room_master_table
         * by its createAllTables branch.
         */
        private const val NEW_IDENTITY_HASH_ADVANCED_ANALYTICS: String = "7f7813230d90719c3853c9116f70940c"

        /**
         * Passed as legacyIdentityHash by the variant 0 constructor, and nothing else in this
         * class reads it.
         */
        private const val LEGACY_IDENTITY_HASH_ADVANCED_ANALYTICS = "b78576375f5c0bdd6c8f0ac026e80e95"

        /**
         * The new hash for variant 4, used by its constructor and its createAllTables branch.
         */
        private const val NEW_IDENTITY_HASH_FAVORITE_STREAMS: String = "798065f463c46a80d8b2481596e8ee29"

        private const val LEGACY_IDENTITY_HASH_FAVORITE_STREAMS = "ea9a4ff29119b0a30e00e57683a3c864"

        /**
         * The new hash for variant 3, paired with schema version 7.
         */
        private const val NEW_IDENTITY_HASH_HOTWORDISHORTCUTS: String = "7aab1e799764d52ba518c22f2b8c2546"

        private const val LEGACY_IDENTITY_HASH_HOTWORDISHORTCUTS = "22d3d5053f8afd0d8e2f459aa4728971"

        /**
         * The new hash for variant 5, paired with schema version 4.
         */
        private const val NEW_IDENTITY_HASH_RENTANEX: String = "bc5f0ec2c2d848d3bf1a84aaa5de28d0"

        private const val LEGACY_IDENTITY_HASH_RENTANEX = "661dc125a3e1e3e482612a19d8081c56"

        private const val LEGACY_IDENTITY_HASH_EQ_SETTINGS = "8951c68fbd67113ea1f94ab67077a34e"

        /**
         * The new hash for variant 2, used by its constructor and its createAllTables branch.
         */
        private const val NEW_IDENTITY_HASH_EQ_SETTINGS: String = "16652da60077a45fe1e156aa68af5eed"

        /**
         * The new hash for variant 6, which the else branch of createAllTables writes.
         */
        private const val NEW_IDENTITY_HASH_QUARIDEX: String = "136328e67f4d334317bd5a6e3e0d8c79"

        private const val LEGACY_IDENTITY_HASH_QUARIDEX = "844c46536f25245946caa55a519ea705"

        /**
         * The new hash for variant 1, used by its constructor and its createAllTables branch.
         */
        private const val NEW_IDENTITY_HASH_NOTIFICATION_MESSAGES: String = "ef1b3f5a5306c7f5fba0daa2fd34a4a3"

        private const val LEGACY_IDENTITY_HASH_NOTIFICATION_MESSAGES = "ad87af4552e158884b2068f893f760fe"

        /**
         * Variants 0 to 5 each have their own branch in every when.
         */
        private const val CREATE_PROFILE_ITEMS_VARIANT: Int = 0

        private const val NOTIFICATION_MESSAGES_TABLE_VARIANT: Int = 1

        private const val EQ_SETTINGS_VARIANT: Int = 2

        private const val HOTWORDISHORTCUTS_VARIANT: Int = 3

        private const val FAVORITE_STREAMS_VARIANT: Int = 4

        private const val MESSAGES_VARIANT: Int = 5

        /**
         * Has no branch of its own, and the else branches handle it.
         */
        private const val SAVED_SHORTCUTS_VARIANT: Int = 6
    }
}

/** An expected column of a table: key position, origin, name, SQL type, default value, NOT NULL. */
private fun Column(
    primaryKeyPosition: Int,
    createdFrom: Int,
    name: String,
    type: String,
    defaultValue: String?,
    notNull: Boolean,
): Column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)

/** The column lists of the expected indices. */
private object Lists {
    // Wraps one column name, or one sort order, for a single-column Index.
    fun singleton(value: String): List<String> = listOf(value)

    // Turns the array into a List in the same element order, which keeps index columns and their
    // ASC entries paired by position.
    fun fromArray(values: Array<String>): List<String> = values.toList()
}

/** Runs one SQL statement on the connection being opened. */
private object AppUtils {
    /**
     * Every CREATE, DROP and INSERT in the delegate goes through here, using the androidx.sqlite
     * execSQL extension on the connection.
     */
    fun executeSql(connection: SqlConnection, sql: String) = connection.execSQL(sql)
}

/** The steps Room runs around a migration. */
private object MigrationHelper {
    /**
     * Drops the FTS sync triggers through Room's helper, and onPreMigrate calls this for every
     * variant.
     */
    fun runPostMigration(connection: SqlConnection) = dropFtsSyncTriggers(connection)
}

/**
 * Sets up the invalidation tracker of the database being opened. Room keeps this step protected
 * for its generated open delegates, which this shared delegate stands for.
 */
private fun initInvalidationTracker(database: RoomDatabase, connection: SqlConnection) {
    // Looks the method up by name on RoomDatabase itself, so getDeclaredMethod throws
    // NoSuchMethodException unless RoomDatabase declares it with exactly one SQLiteConnection
    // parameter.
    val method = RoomDatabase::class.java.getDeclaredMethod("internalInitInvalidationTracker", SqlConnection::class.java)
    // Needed because the method is not public. Without it, invoke would throw
    // IllegalAccessException.
    method.isAccessible = true
    // Calls the method on the given database with the connection being opened. Any exception the
    // method throws comes back wrapped in InvocationTargetException.
    method.invoke(database, connection)
}
