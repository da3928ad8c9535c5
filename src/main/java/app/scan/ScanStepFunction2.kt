/*
 * Wraps many small, unrelated operations behind one Function1, with kind chosen at construction.
 * invoke casts its argument to the type the selected branch expects. It then returns a computed
 * value, or Unit for branches that only cast, log or configure. An argument of the wrong type
 * makes the cast throw ClassCastException. Nullable casts let null through. The constructor taking
 * a MessageDao fixes kind 23, the branch that reads the notification messages table.
 */
package app.scan

import app.apply.ApplyContinuation
import app.apply.Vec2
import app.bundle.ExtraBundles
import app.bundle.ExtraEntry
import app.bundle.ExtraKey
import app.cache.MessageDao
import app.command.CommandType2
import app.controller.DeviceController
import app.db.SqlConnection
import app.db.util.CursorUtil
import app.dispatch3.AppUtils
import app.display.FotaStep
import app.graphics.Offset
import app.levels.SheetState
import app.logging.Logger2
import app.progress.ProgressIndicator
import app.progress.SavePresetContinuation
import app.reflect.KClassRef
import app.resource.ResourceEntry
import app.resource.ResourceUtils
import app.serialization.ReflectiveSerializer
import app.serializer.SerializerLookup
import app.startup.StartupExtras
import com.rentenia.earbuds.data.notifications.database.NotificationMessageEntity
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup
import com.rentenia.sdk.android.api.model.config.scanAttribute.AdvertisementAddressScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.IdScanAttribute
import com.rentenia.sdk.android.api.system.data.at.AtSystemRequestProvider
import com.rentenia.sdk.android.api.voice.data.at.AtVoiceRequestProvider
import com.rentenia.sdk.android.api.voice.data.streaming.DataChainVoiceStreamingProvider
import com.rentenia.sdk.android.api.voice.feature.domain.dataChain.VoiceControlDataChain
import com.google.common.util.concurrent.m_2
import java.time.Instant

// Runs one of several function bodies, selected by kind.
class ScanStepFunction2(
    val kind: Int
) : Function1<Any?, Any?> {

    constructor(dao: MessageDao) : this(23)

    override fun invoke(p0: Any?): Any? {
        when (this.kind) {
            // Logs the list of paired devices and returns Unit.
            0 -> { val list = p0 as MutableList<*>?; Logger2.instance.debug("Scan | paired devices: ${list}") }
            1 -> { val i = p0 as Int? }
            2 -> { val b = p0 as Boolean? }
            3 -> { val str = p0 as String? }
            // Kinds 4 and 5 format one byte, using the attribute class that the kind selects.
            4 -> { val b2 = p0 as Byte; return AdvertisementAddressScanAttribute.formatByteHex(b2) }
            5 -> { val b3 = p0 as Byte; return IdScanAttribute.formatByteHex(b3) }
            // Returns the same constant for every argument.
            6 -> { return 700L }
            // Kinds 7 to 12 hand the list to the matching request-provider parser and return its
            // result.
            7 -> { val list2 = p0 as List<*>?; return AtSystemRequestProvider.parseIxmeLin(list2) }
            8 -> { val list3 = p0 as List<*>?; return AtSystemRequestProvider.parseLanguage(list3) }
            9 -> { val list4 = p0 as List<*>?; return AtSystemRequestProvider.parseDeviceLanguage(list4) }
            10 -> { val list5 = p0 as List<*>?; return AtSystemRequestProvider.parseTimeLine(list5) }
            11 -> { val list6 = p0 as List<*>?; return AtVoiceRequestProvider.parseVoiceState(list6) }
            12 -> { val list7 = p0 as List<*>?; return AtVoiceRequestProvider.parseVoiceMode(list7) }
            13 -> { val t2 = p0 as Throwable?; return DataChainVoiceStreamingProvider.logObserveError(t2) }
            14 -> { val list8 = p0 as List<*>? }
            15 -> { val commandType = p0 as CommandType2? }
            // Wraps the step's shortcut id as startup extras under the key
            // "shortcut_id_action_parameter".
            16 -> { val fotaStep = p0 as FotaStep; return StartupExtras(ExtraBundles.of(ExtraEntry(ExtraKey("shortcut_id_action_parameter"), fotaStep.shortcut.id))) }
            17 -> { val list9 = p0 as List<*>?; return VoiceControlDataChain.firstSppChannel(list9) }
            18 -> { p0 as String }
            19 -> { p0 as PermissionsGroup? }
            // Returns the sheet's id, or its hashCode when the id is null.
            20 -> { val sheetState = p0 as SheetState; return sheetState.id ?: sheetState.hashCode() }
            // Offset packs x into the high 32 bits and y into the low 32 bits as float bit
            // patterns. Example: 0x3F800000_40000000 gives Vec2(1.0, 2.0). When the value, with
            // both sign bits masked, equals the fixed constant, DeviceController.EMPTY is returned
            // instead.
            21 -> { val offset = p0 as Offset; return if ((offset.packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L) Vec2(Float.fromBits((offset.packedValue shr 32).toInt()), Float.fromBits((offset.packedValue and 4294967295L).toInt())) else DeviceController.EMPTY }
            // Inverse of kind 21: Vec2(1.0, 2.0) packs to 0x3F800000_40000000. Masking y to 32
            // bits keeps a negative y's sign extension from overwriting x in the high half.
            22 -> { val vec2 = p0 as Vec2; val x = vec2.x; val y = vec2.y; val high = x.toRawBits().toLong(); return Offset((y.toRawBits().toLong() and 4294967295L) or (high shl 32)) }
            // Looks up the column indices once by name, then maps each row to an entity, with
            // createdAt read as epoch seconds. A NULL createdAt throws IllegalStateException. An
            // empty table yields an empty list, and finally closes the statement on both paths.
            23 -> { val sqlConnection = p0 as SqlConnection; val prepare = sqlConnection.prepare("SELECT * FROM notification_messages_table"); try { val columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(prepare, "id"); val columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(prepare, "title"); val columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(prepare, "message"); val columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(prepare, "createdAt"); val arrayList = ArrayList<NotificationMessageEntity>(); while (prepare.step()) { var _tmpCreatedAt: Instant; val _tmpId = prepare.getLong(columnIndexOrThrow); val _tmpTitle = prepare.getText(columnIndexOrThrow2); val _tmpMessage = prepare.getText(columnIndexOrThrow3); _tmpCreatedAt = if (if (prepare.isNull(columnIndexOrThrow4)) true else null != null) throw IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.") else Instant.ofEpochSecond(prepare.getLong(columnIndexOrThrow4)); arrayList.add(NotificationMessageEntity(_tmpId, _tmpTitle, _tmpMessage, _tmpCreatedAt)) }; return arrayList; } finally { prepare.close() } }
            // Prefers the registered serializer, then a reflective one if SerializerLookup
            // supports the class, otherwise null.
            24 -> { val kClass = p0 as KClassRef<*>; val serializer = AppUtils.serializerForClass(kClass); return serializer ?: if (SerializerLookup.supports(kClass)) ReflectiveSerializer(kClass) else null }
            // Same lookup as kind 24; a found serializer is passed to m_2.p, and null stays null.
            25 -> { val kClass2 = p0 as KClassRef<*>; val orNullForClass = AppUtils.serializerForClass(kClass2) ?: if (SerializerLookup.supports(kClass2)) ReflectiveSerializer(kClass2) else null; return if (orNullForClass != null) m_2.p(orNullForClass) else null }
            // Binds the entry with 0 and returns Unit.
            26 -> { val entry = p0 as ResourceEntry; ResourceUtils.bindResource(entry, 0) }
            27 -> { val entry2 = p0 as ResourceEntry?; val value = SavePresetContinuation.value }
            28 -> { val entry3 = p0 as ResourceEntry?; val value2 = ProgressIndicator.value }
            else -> { val applyContinuation = p0 as ApplyContinuation; applyContinuation.width = 1332; applyContinuation.setCursor(0, 0.0f).style = ProgressIndicator.secondary; applyContinuation.setCursor(666, 290.0f) }
        }
        // Reached by every branch without its own return, including the configuration in the
        // default branch.
        return Unit
    }
}
