/*
 * Implements a one-argument function whose result is picked by kind. The branches cover unrelated
 * jobs: getting iterators, a null test, building small value objects from lists, reading two
 * database tables into entity lists, turning throwables into error streams, testing single
 * characters, and logging capability errors or mode checks. Most branches cast obj to the type
 * they expect, so passing the wrong type for a kind throws ClassCastException. The object holds no
 * state beyond kind, so one instance can serve any number of calls.
 */
package sequence

import app.collections.EmptyList
import app.database.open.StringMapType
import app.db.SqlConnection
import app.db.SqlStatement
import app.db.util.ColumnIndexes
import app.dispatch.LogBuilder
import app.lazylayout.IndexOffsetState
import app.logging.Logger2
import app.modeconfig.ListValueProvider
import app.modeconfig.ModeConfig
import app.reactive.ErrorStreams
import app.serialization.Serialization
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsDaoImpl
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsItemEntity
import com.rentenia.earbuds.domain.useCases.connection.CheckIfBluetoothDeviceIsFullyConnectedUseCase.CheckBluetoothDeviceConnectionException.OneDeviceDisconnectedException
import com.rentenia.earbuds.domain.useCases.fota.CheckIfDeviceReadyToFotaUseCase.ReadyForFotaException
import com.rentenia.earbuds.domain.useCases.fota.CheckIfDeviceReadyToFotaUseCase.ReadyForFotaException.UnexpectedException
import com.rentenia.sdk.android.api.model.audio.AudioOutputMode
import com.rentenia.sdk.android.api.model.system.SoundIconMode
import com.google.gson.Gson
import headphone.playback.AppStateSnapshot

// One function object whose behaviour is selected by kind.
class MappingFunction(val kind: Int) : (Any?) -> Any? {
    constructor(dao: AdvancedAnalyticsDaoImpl, kind: Int) : this(kind)

    override operator fun invoke(obj: Any?): Any? {
        // Kinds 0 to 28 have their own branch. Any other value, including a negative one, falls to
        // the final branch, which logs a wear-detection read error.
        return when (kind) {
            // Kinds 0 and 1 return the iterator of a Sequence or an Iterable, and an argument of
            // another type fails at the cast.
            0 -> (obj as Sequence<*>).iterator()
            1 -> (obj as Iterable<*>).iterator()
            // Returns true only for null. SequenceUtils.mapNotNull passes this kind to
            // FilteringSequence as its predicate.
            2 -> obj == null
            3 -> {
                // Reads the first two list elements as Numbers and truncates them with toInt, so
                // the list [3, 7.9] gives IndexOffsetState(3, 7). A list with fewer than two
                // elements throws IndexOutOfBoundsException.
                IndexOffsetState(((obj as List<*>)[0] as Number).toInt(), ((obj as List<*>)[1] as Number).toInt())
            }
            4 -> {
                // The cast only checks that the argument is an Int. Its value is ignored and
                // EmptyList is returned for any number.
                obj as Int
                EmptyList
            }
            5 -> {
                // Makes the same type check as kind 4, but the answer is always -1.
                obj as Int
                -1
            }
            6 -> {
                // Reads every row of create_profile_items into CreateProfileEntity objects, and
                // kind 9 runs the same query and mapping.
                val targetCursor: SqlStatement = (obj as SqlConnection).prepare(
                    "SELECT * FROM create_profile_items"
                )
                try {
                    val str = "typeName"
                    // Column positions are looked up once by name before the rows are stepped, so
                    // each row is read by index.
                    val indexOfTypeName: Int = ColumnIndexes.indexOf(targetCursor, str)
                    val indexOfId: Int = ColumnIndexes.indexOf(targetCursor, "id")
                    val destination = ArrayList<AdvancedAnalyticsItemEntity>()
                    // step moves to the next row and returns false after the last one, so an empty
                    // table yields an empty list, not null.
                    while (targetCursor.step()) {
                        val createProfileEntity = AdvancedAnalyticsItemEntity.CreateProfileEntity(targetCursor.getText(indexOfTypeName))
                        // The id is set after construction because the constructor takes only the
                        // type name.
                        createProfileEntity.setId(targetCursor.getLong(indexOfId))
                        destination.add(createProfileEntity)
                    }
                    destination
                } finally {
                    // Closing in finally releases the statement even when a column lookup or a row
                    // read throws.
                    targetCursor.close()
                }
            }
            7 -> {
                // Reads every row of event_items into EventEntity objects, and kind 8 repeats this
                // branch step for step.
                val prepare: SqlStatement = (obj as SqlConnection).prepare("SELECT * FROM event_items")
                try {
                    val indexOfProductName: Int = ColumnIndexes.indexOf(prepare, "productName")
                    val indexOfEventName: Int = ColumnIndexes.indexOf(prepare, "eventName")
                    val indexOfEventProperties: Int = ColumnIndexes.indexOf(prepare, "eventProperties")
                    val indexOfTimestamp: Int = ColumnIndexes.indexOf(prepare, "timestamp")
                    val indexOfTypeName1: Int = ColumnIndexes.indexOf(prepare, "typeName")
                    val indexOfId1: Int = ColumnIndexes.indexOf(prepare, "id")
                    val destination = ArrayList<AdvancedAnalyticsItemEntity>()
                    while (prepare.step()) {
                        val text: String = prepare.getText(indexOfProductName)
                        val text2: String = prepare.getText(indexOfEventName)
                        val text3: String = prepare.getText(indexOfEventProperties)
                        // eventProperties holds JSON text that Gson parses into a string-to-string
                        // map. Malformed JSON throws here, and the finally block still closes the
                        // statement.
                        val map: Map<String, String> = Gson().fromJson(text3, StringMapType()) as Map<String, String>
                        val text4: String = prepare.getText(indexOfTimestamp)
                        val text5: String = prepare.getText(indexOfTypeName1)
                        // The constructor takes product name, event name, timestamp, type name and
                        // then the map, which is not the order of the column reads above.
                        val eventEntity = AdvancedAnalyticsItemEntity.EventEntity(text, text2, text4, text5, map)
                        eventEntity.setId(prepare.getLong(indexOfId1))
                        destination.add(eventEntity)
                    }
                    destination
                } finally {
                    prepare.close()
                }
            }
            8 -> {
                val prepare2: SqlStatement = (obj as SqlConnection).prepare("SELECT * FROM event_items")
                try {
                    val indexOfProductName2: Int = ColumnIndexes.indexOf(prepare2, "productName")
                    val indexOfEventName2: Int = ColumnIndexes.indexOf(prepare2, "eventName")
                    val indexOfEventProperties2: Int = ColumnIndexes.indexOf(prepare2, "eventProperties")
                    val indexOfTimestamp2: Int = ColumnIndexes.indexOf(prepare2, "timestamp")
                    val indexOfTypeName2: Int = ColumnIndexes.indexOf(prepare2, "typeName")
                    val indexOfId2: Int = ColumnIndexes.indexOf(prepare2, "id")
                    val destination2 = ArrayList<AdvancedAnalyticsItemEntity>()
                    while (prepare2.step()) {
                        val text6: String = prepare2.getText(indexOfProductName2)
                        val text7: String = prepare2.getText(indexOfEventName2)
                        val text8: String = prepare2.getText(indexOfEventProperties2)
                        val map2: Map<String, String> = Gson().fromJson(text8, StringMapType()) as Map<String, String>
                        val text9: String = prepare2.getText(indexOfTimestamp2)
                        val text10: String = prepare2.getText(indexOfTypeName2)
                        val eventEntity2 = AdvancedAnalyticsItemEntity.EventEntity(text6, text7, text9, text10, map2)
                        eventEntity2.setId(prepare2.getLong(indexOfId2))
                        destination2.add(eventEntity2)
                    }
                    destination2
                } finally {
                    prepare2.close()
                }
            }
            9 -> {
                val prepare3: SqlStatement = (obj as SqlConnection).prepare(
                    "SELECT * FROM create_profile_items"
                )
                // return try leaves invoke directly with the list, which has the same effect as
                // the other query branches returning through the when.
                return try {
                    val indexOfTypeName3: Int = ColumnIndexes.indexOf(prepare3, "typeName")
                    val indexOfId3: Int = ColumnIndexes.indexOf(prepare3, "id")
                    val destination3 = ArrayList<AdvancedAnalyticsItemEntity>()
                    while (prepare3.step()) {
                        val createProfileEntity2 = AdvancedAnalyticsItemEntity.CreateProfileEntity(prepare3.getText(indexOfTypeName3))
                        createProfileEntity2.setId(prepare3.getLong(indexOfId3))
                        destination3.add(createProfileEntity2)
                    }
                    destination3
                } finally {
                    prepare3.close()
                }
            }
            // Ignores the argument and always yields Unit.
            10 -> Unit
            11 -> Serialization.settingsState(obj as AppStateSnapshot, false)
            12 -> {
                // Logs the throwable and yields Unit, so the caller gets no value back.
                Logger2.logException(obj as Throwable)
                Unit
            }
            13 -> {
                // A OneDeviceDisconnectedException is replaced by
                // ReadyForFotaException.OneEarbudDisconnectedException before it reaches
                // ErrorStreams.error. Any other throwable is passed on unchanged.
                if (obj as Throwable is OneDeviceDisconnectedException) {
                    ErrorStreams.error(ReadyForFotaException.OneEarbudDisconnectedException)
                } else {
                    ErrorStreams.error(obj as Throwable)
                }
            }
            14 -> {
                // A throwable that is already a ReadyForFotaException passes through as is.
                // Anything else is wrapped in UnexpectedException, which is given the original
                // throwable.
                if (obj as Throwable is ReadyForFotaException) {
                    ErrorStreams.error(obj as Throwable)
                } else {
                    ErrorStreams.error(UnexpectedException(obj as Throwable))
                }
            }
            // Kinds 15 to 20 are single-character tests that throw ClassCastException for a
            // non-Char. Kinds 15 and 16 both match a hyphen.
            15 -> (obj as Char) == '-'
            16 -> (obj as Char) == '-'
            17 -> {
                // Accepts the letter T in either case.
                val charValue = obj as Char
                charValue == 'T' || charValue == 't'
            }
            // Kinds 18 and 19 both match a colon.
            18 -> (obj as Char) == ':'
            19 -> (obj as Char) == ':'
            // This is a digit test. ':' is the code point right after '9', so the range from '0'
            // up to but not including ':' covers exactly '0' to '9'. For example, '5' gives true
            // and ':' gives false.
            20 -> {
                val charValue = obj as Char
                '0' <= charValue && charValue < ':'
            }
            // Element 0 is cast to Int and element 1 to Float. These are exact casts, so a Double
            // at index 1 throws. The whole list is also handed to ListValueProvider with 0.
            21 -> ModeConfig(
                (obj as List<*>)[0] as Int,
                (obj as List<*>)[1] as Float, ListValueProvider(obj as List<*>, 0)
            )
            22 -> {
                // Logs a fixed prefix, the throwable's message (which may be null) and the
                // throwable itself, then yields Unit. Kinds 24, 25, 27 and 28 and the final branch
                // follow the same pattern with other prefixes.
                LogBuilder.logError(
                    "AcousticFeedbackCapability | Error setting sound icon mode: ",
                    (obj as Throwable).message, Logger2, obj as Throwable
                )
                Unit
            }
            23 -> {
                // The result is true only for SoundIconMode.REDUCED. The result and the mode are
                // logged at debug level before the result is returned.
                val z = (obj as SoundIconMode) == SoundIconMode.REDUCED
                Logger2.debug("AcousticFeedbackCapability | Acoustic feedback is enabled: $z (mode: $obj)")
                z
            }
            24 -> {
                LogBuilder.logError(
                    "AcousticFeedbackCapability | Error getting sound icon mode: ",
                    (obj as Throwable).message, Logger2, obj as Throwable
                )
                Unit
            }
            25 -> {
                LogBuilder.logError(
                    "HiFiModeCapability | Error setting output mode: ",
                    (obj as Throwable).message, Logger2, obj as Throwable
                )
                Unit
            }
            26 -> {
                // The result is true only for AudioOutputMode.HIFI. Any other output mode logs
                // false and yields false.
                val z2 = (obj as AudioOutputMode) == AudioOutputMode.HIFI
                Logger2.debug("HiFiModeCapability | HiFi is enabled: $z2 (mode: $obj)")
                z2
            }
            27 -> {
                LogBuilder.logError(
                    "HiFiModeCapability | Error getting output mode: ",
                    (obj as Throwable).message, Logger2, obj as Throwable
                )
                Unit
            }
            28 -> {
                LogBuilder.logError(
                    "WearDetectionCapability | Error setting wear detection state: ",
                    (obj as Throwable).message, Logger2, obj as Throwable
                )
                Unit
            }
            else -> {
                // This branch catches kind 29 and above as well as negative kinds, so an
                // unexpected kind treats its argument as a Throwable and fails at the cast if it
                // is not one.
                LogBuilder.logError(
                    "WearDetectionCapability | Error getting wear detection state: ",
                    (obj as Throwable).message, Logger2, obj as Throwable
                )
                Unit
            }
        }
    }
}
