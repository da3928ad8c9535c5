/*
 * Implements many single-method callback interfaces in one class that holds three untyped slots
 * (owner, target, extra) and an integer kind. Each override casts the slots to the types its use
 * needs, and overrides shared by several uses branch on kind. Transport events are stored through
 * execute, which runs a kind 0 adapter inside a database transaction. Kind 0 writes the event with
 * its chunked payload and metadata, kind 1 reads stored events back, and any other kind of apply
 * turns drop counts into client metrics. The other overrides forward device command results,
 * permission results, track lists, token storage, analytics registration and window insets, and
 * each throws ClassCastException if a slot holds an object of the wrong type.
 */
package app.callbacks

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResultCallback

import app.adapter.FormatGroup
import app.lorvevel.async.AsyncCallback
import app.lorvevel.async.AsyncResponse
import app.lorvevel.control.AB1568DeviceControl
import app.lorvevel.control.CommandFlow
import app.lorvevel.control.DeviceController
import app.analytics.AnalyticsBridge
import app.analytics.EventCallback
import app.audio.AudioCurationInfo
import app.deferred.ComponentProvider
import app.deferred.DeferredCallback
import app.dispatch.LogBuilder
import app.emitters.CompletionEmitter
import app.flow.FlowEmitter
import app.function.QuadFunction
import app.gestures.GestureCallback
import app.graphics.InsetValues
import app.inapp.EmitContinuation
import app.inapp.model.DisplayedMessage
import app.insets.InsetsListener
import app.insets.WindowInsetsState
import app.io.DeferredAnalyticsProxy
import app.io.InAppMetricsLogger
import app.media.dispatch.WindowDispatcher
import app.media.source.LoadData
import app.media.source.PeriodId
import app.media.source.SourceEventListener
import app.media.tracks.ColumnGridConfig
import app.media.tracks.TextTrackEntry
import app.media.tracks.TrackInfoFactory
import app.messaging.token.IntentDispatcher
import app.messaging.token.TokenEntry
import app.navigation.ResultCallback
import app.profile.personalized.CurveFit
import app.remote.ActivationContinuation
import app.remote.RemoteSettings
import app.remote.model.SettingsSnapshot
import app.scheduling.EventUploader
import app.subscriptions.Callback
import app.subscriptions.GestureListener
import app.subscriptions.SideEffectListener
import app.sync.GuardedBlock
import app.tasks.AsyncContinuation
import app.tasks.AsyncResult
import app.tasks.SuccessListener
import app.tasks.TaskContinuation
import app.tasks.util.TaskResults
import app.transport.EncodedData
import app.transport.TransportEvent
import app.transport.TransportEventBuilder
import app.transport.TransportTarget
import app.transport.codec.PayloadEncoding
import app.transport.metrics.ClientMetrics
import app.transport.metrics.DropReason
import app.transport.metrics.DropRecord
import app.transport.metrics.GlobalMetrics
import app.transport.metrics.SourceDrops
import app.transport.metrics.StorageStats
import app.transport.metrics.TimeWindow
import app.transport.metrics.builder.MetricsBuilder
import app.transport.util.PriorityCodes

import com.lorvevel.sdk.api.message.LorvevelDlhcDrcLevelSetting
import com.lorvevel.sdk.api.message.LorvevelDlhcDrcSwitchSetting
import com.lorvevel.sdk.api.message.LorvevelLeAudioBroadcastSource
import com.lorvevel.sdk.api.message.LorvevelLeAudioSubGroup
import com.lorvevel.sdk.api.ota.FotaSettings
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup
import com.rentenia.sdk.android.api.audio.data.common.GaiaHearingDataProvider
import com.rentenia.sdk.android.api.device.data.multipoint.lorvevel.LorvevelMultipointDataProvider
import com.rentenia.sdk.android.api.fota.data.lorvevel.LorvevelFotaProvider
import com.rentenia.sdk.android.transport.requestor.DataRequestor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.common.collect.G_2
import com.google.common.collect.J_2
import com.google.common.collect.d0_2
import com.google.firebase.inappmessaging.DismissType
import com.google.firebase.messaging.FirebaseMessaging
import com.jieli.bluetooth.impl.callback.BaseCbManager
import com.jieli.bluetooth.impl.callback.OnBtSppListenerHelper
import com.jieli.bluetooth.interfaces.bluetooth.OnBtSppListener

import device.comm.dispatch.ItemConsumer

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.UUID

import kotlin.jvm.internal.y_2

import nvkey.CommandBuilder2
import nvkey.CommandCallback2

// Shared callback implementation; [kind] picks the behaviour of the methods that several uses share.
class CallbackAdapter(
    val owner: Any?,
    val target: Any?,
    val extra: Any?,
    val kind: Int,
) : StoreFunction,
    ActivityResultCallback<Map<String, Boolean>>,
    SuccessListener,
    DeferredCallback,
    AsyncCallback,
    CommandCallback2,
    TaskContinuation,
    ResultCallback,
    GestureListener,
    Callback,
    SideEffectListener,
    BaseCbManager.CallbackImpl<OnBtSppListener>,
    ItemConsumer,
    TrackInfoFactory,
    AsyncContinuation,
    InsetsListener,
    GuardedBlock {

    /**
     * Fixes kind 24 and puts the handler in owner and the two inset values in target and extra,
     * the layout onApplyInsets reads.
     */
    constructor(handler: QuadFunction, first: InsetValues, second: InsetValues) :
            this(handler, first, second, 24)

    /**
     * Puts the event in target and the context in extra, in that order, because execute reads them
     * that way; the kind is fixed at 25.
     */
    constructor(uploader: EventUploader, context: TransportTarget, event: TransportEvent) :
            this(uploader, event, context, 25)

    /**
     * The result depends on the fetched task in target and the activated task in extra. It
     * completes with false when the fetch failed or returned null, or when both snapshots carry
     * the same stamp. Otherwise it writes the fetched snapshot to the activated store and chains
     * ActivationContinuation on the settings executor, so the returned task finishes only after
     * that continuation.
     */
    override fun onTaskComplete(task: AsyncResult): Any? {
        val remoteSettings = owner as RemoteSettings
        val fetchedTask = target as AsyncResult
        val result: AsyncResult
        if (fetchedTask.succeeded() && fetchedTask.result() != null) {
            val fetched = fetchedTask.result() as SettingsSnapshot
            val activatedTask = extra as AsyncResult
            // If reading the activated settings failed, the stamp check is skipped and the fetched
            // snapshot is stored anyway.
            if (activatedTask.succeeded()) {
                val activated = activatedTask.result() as SettingsSnapshot?
                // Nothing to activate when the fetched settings are already the active ones
                if (activated != null && fetched.stamp == activated.stamp) {
                    return TaskResults.completed(false)
                }
            }
            val putTask = remoteSettings.activatedStore.put(fetched)
            val continuation = ActivationContinuation(remoteSettings)
            result = putTask.continueOn(remoteSettings.executor, continuation)
        } else {
            result = TaskResults.completed(false)
        }
        return result
    }

    /**
     * Kind chooses which setting type extra holds and which completeWith method receives it. Every
     * branch passes the flow from target with status byte 0, and any exception is logged and not
     * rethrown.
     */
    override fun onCommand(command: CommandBuilder2) {
        when (kind) {
            9 -> {
                val basePacketInfo = target as CommandFlow
                val settingData = extra as LorvevelLeAudioBroadcastSource
                val lorvevelHATCallerImpl = owner as DeviceController
                try {
                    lorvevelHATCallerImpl.completeWithBroadcastSource(basePacketInfo, 0.toByte(), settingData)
                } catch (e: Exception) {
                    LogBuilder.logFailure(lorvevelHATCallerImpl.logger2, e, lorvevelHATCallerImpl, basePacketInfo)
                }
            }

            10 -> {
                val basePacketInfo = target as CommandFlow
                val settingData = extra as LorvevelLeAudioSubGroup
                val lorvevelHATCallerImpl = owner as DeviceController
                try {
                    lorvevelHATCallerImpl.completeWithSubGroup(basePacketInfo, 0.toByte(), settingData)
                } catch (e: Exception) {
                    LogBuilder.logFailure(lorvevelHATCallerImpl.logger2, e, lorvevelHATCallerImpl, basePacketInfo)
                }
            }

            11 -> {
                val basePacketInfo = target as CommandFlow
                val settingData = extra as LorvevelDlhcDrcLevelSetting
                val lorvevelHATCallerImpl = owner as DeviceController
                try {
                    lorvevelHATCallerImpl.completeWithDrcLevel(basePacketInfo, 0.toByte(), settingData)
                } catch (e: Exception) {
                    LogBuilder.logFailure(lorvevelHATCallerImpl.logger2, e, lorvevelHATCallerImpl, basePacketInfo)
                }
            }

            12 -> {
                val basePacketInfo = target as CommandFlow
                val settingData = extra as LorvevelDlhcDrcSwitchSetting
                val lorvevelHATCallerImpl = owner as DeviceController
                try {
                    lorvevelHATCallerImpl.completeWithDrcSwitch(basePacketInfo, 0.toByte(), settingData)
                } catch (e: Exception) {
                    LogBuilder.logFailure(lorvevelHATCallerImpl.logger2, e, lorvevelHATCallerImpl, basePacketInfo)
                }
            }

            else -> {
                // Reached by every kind other than 9 to 12, so for those kinds extra must be a raw
                // ByteArray.
                val basePacketInfo = target as CommandFlow
                val settingData = extra as ByteArray
                val lorvevelHATCallerImpl = owner as DeviceController
                try {
                    lorvevelHATCallerImpl.completeWithPayload(basePacketInfo, 0.toByte(), settingData)
                } catch (e: Exception) {
                    LogBuilder.logFailure(lorvevelHATCallerImpl.logger2, e, lorvevelHATCallerImpl, basePacketInfo)
                }
            }
        }
    }

    /**
     * Forwards a load event using the window index of the dispatcher in owner; the period id in
     * target and the load data in extra may each be null.
     */
    override fun accept(o: Any?) {
        val listener = o as SourceEventListener
        val windowIndex = (owner as WindowDispatcher).windowIndex
        val loadData = extra as LoadData?
        listener.onLoadEvent(windowIndex, target as PeriodId?, loadData)
    }

    /**
     * Kind 0 inserts one event (o is the open database), kind 1 reads events from a cursor into
     * the list in target, and every other kind turns drop rows from a cursor into ClientMetrics.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val database = o as SQLiteDatabase
                val db = owner as AudioModel
                // The database size is page_size times page_count, for example 4096-byte pages
                // times 250 pages gives 1,024,000 bytes. At or above maxStorageBytes the event is
                // recorded as dropped with CACHE_FULL and -1 is returned in place of a row id.
                val pageCount = db.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val dbSize = db.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val sqlLimit = db.config
                val eventInfo = target as TransportEvent
                val transportName = eventInfo.transportName

                if (dbSize >= sqlLimit.maxStorageBytes) {
                    db.recordDropped(1L, DropReason.CACHE_FULL, transportName)
                    -1L
                } else {
                    val tk = extra as TransportTarget
                    // An existing context row is reused. Otherwise a new one is inserted with
                    // next_request_ms 0 and extras Base64-encoded with the default flags, and the
                    // new row id becomes the event's context_id.
                    val backendId = AudioModel.findContextId(database, tk)
                        ?: run {
                            val cv = ContentValues()
                            cv.put("backend_name", tk.backendName)
                            cv.put("priority", PriorityCodes.toValue(tk.priority))
                            cv.put("next_request_ms", 0)
                            val extras = tk.extras
                            if (extras != null)
                                cv.put("extras", Base64.encodeToString(extras, 0))
                            database.insert("transport_contexts", null, cv)
                        }

                    val eventData = eventInfo.data.bytes
                    // A payload exactly equal to maxBlobBytes still counts as inline.
                    val inline = eventData.size <= sqlLimit.maxBlobBytes

                    val eventValues = ContentValues()
                    eventValues.put("context_id", backendId)
                    eventValues.put("transport_name", transportName)
                    eventValues.put("timestamp_ms", eventInfo.timestampMs)
                    eventValues.put("uptime_ms", eventInfo.uptimeMs)
                    eventValues.put("payload_encoding", eventInfo.data.encoding.name)
                    eventValues.put("code", eventInfo.code)
                    eventValues.put("num_attempts", 0)
                    eventValues.put("inline", inline)
                    // Non-inline events keep an empty payload column; their bytes live only in
                    // event_payloads.
                    eventValues.put("payload", if (inline) eventData else ByteArray(0))

                    val eventId = database.insert("events", null, eventValues)

                    // Payloads above the row limit are stored as numbered chunks
                    if (!inline) {
                        // For example, 2500 bytes with a maxBlobBytes of 1000 gives ceil(2.5) = 3
                        // chunks: [0,1000), [1000,2000) and [2000,2500). Sequence numbers start at
                        // 1, and kind 1 sorts by them when reassembling.
                        val numParts =
                            Math.ceil(eventData.size.toDouble() / sqlLimit.maxBlobBytes)
                                .toInt()
                        for (partition in 1..numParts) {
                            val payload = Arrays.copyOfRange(
                                eventData,
                                (partition - 1) * sqlLimit.maxBlobBytes,
                                Math.min(partition * sqlLimit.maxBlobBytes, eventData.size),
                            )

                            val payloadValues = ContentValues()
                            payloadValues.put("event_id", eventId)
                            payloadValues.put("sequence_num", partition)
                            payloadValues.put("bytes", payload)

                            database.insert("event_payloads", null, payloadValues)
                        }
                    }

                    // Writes one event_metadata row per entry, keyed by the new event id.
                    for (e in Collections.unmodifiableMap(eventInfo.metadata).entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", e.key as String?)
                        metadataValues.put("value", e.value as String?)
                        database.insert("event_metadata", null, metadataValues)
                    }

                    // The row id from the events insert is the branch result.
                    eventId
                }
            }

            // Reads columns by position: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4 encoding
            // name, 5 payload, 6 code, 7 inline flag. A null transport name throws and ends the
            // loop. Every event from one call is paired with the same TransportTarget from extra,
            // results go into the list in target, and the branch returns null.
            1 -> {
                val cursor = o as Cursor
                val db = owner as AudioModel

                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    val inlinePayload = cursor.getInt(7) != 0
                    val builder = TransportEventBuilder()
                    builder.metadata = HashMap()
                    builder.transportName = cursor.getString(1)
                        ?: throw NullPointerException("Null transportName")
                    builder.timestampMs = cursor.getLong(2)
                    builder.uptimeMs = cursor.getLong(3)
                    if (inlinePayload) {
                        val encodingName = cursor.getString(4)
                        // A null encoding name falls back to AudioModel.DEFAULT_ENCODING; the
                        // non-inline branch below does the same.
                        val encoding =
                            if (encodingName == null) AudioModel.DEFAULT_ENCODING else PayloadEncoding(encodingName)
                        builder.data = EncodedData(encoding, cursor.getBlob(5))
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding =
                            if (encodingName == null) AudioModel.DEFAULT_ENCODING else PayloadEncoding(encodingName)
                        // Reassemble the payload from its chunks in sequence order
                        db.database().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(eventId.toString()),
                            null, null, "sequence_num"
                        ).use { c ->
                            val output = ByteArrayOutputStream()
                            // Chunks are appended in sequence_num order. With no chunk rows the
                            // payload is an empty array.
                            while (c.moveToNext()) {
                                output.write(c.getBlob(0))
                            }
                            builder.data = EncodedData(encoding, output.toByteArray())
                        }
                    }
                    // The code stays unset when the column is SQL NULL.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6)
                    }

                    val event = builder.build()
                    val extras = extra as TransportTarget
                    (target as ArrayList<StoredEvent>).add(StoredEvent(eventId, extras, event))
                }
                null
            }

            else -> {
                // Each row gives a transport name, a numeric drop reason and a count, in that
                // column order.
                val cursor = o as Cursor
                val db = owner as AudioModel
                val droppedEvents = target as HashMap<String?, MutableList<DropRecord>>

                while (cursor.moveToNext()) {
                    val transportName = cursor.getString(0)
                    val droppedReasonValue = cursor.getInt(1)
                    // A value equal to REASON_UNKNOWN skips the lookup. A number with no match is
                    // logged at debug level and also stays REASON_UNKNOWN.
                    var droppedReason = DropReason.REASON_UNKNOWN
                    if (droppedReasonValue != droppedReason.number) {
                        when (droppedReasonValue) {
                            DropReason.MESSAGE_TOO_OLD.number -> droppedReason = DropReason.MESSAGE_TOO_OLD
                            DropReason.CACHE_FULL.number -> droppedReason = DropReason.CACHE_FULL
                            DropReason.PAYLOAD_TOO_BIG.number -> droppedReason = DropReason.PAYLOAD_TOO_BIG
                            DropReason.MAX_RETRIES_REACHED.number -> droppedReason = DropReason.MAX_RETRIES_REACHED
                            DropReason.INVALID_PAYLOD.number -> droppedReason = DropReason.INVALID_PAYLOD
                            DropReason.SERVER_ERROR.number -> droppedReason = DropReason.SERVER_ERROR
                            else -> CurveFit.logDebug(
                                droppedReasonValue, "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                            )
                        }
                    }
                    // Groups the records by transport name and keeps cursor order within each
                    // group.
                    droppedEvents.getOrPut(transportName) { ArrayList() }
                        .add(DropRecord(cursor.getLong(2), droppedReason))
                }

                // Each group becomes one SourceDrops entry appended to the builder's source list.
                val h = extra as MetricsBuilder
                for ((key, value) in droppedEvents) {
                    SourceDrops.initMarker
                    ArrayList<Any?>()
                    val sourceDrops = SourceDrops(key, Collections.unmodifiableList(value))
                    (h.sources as ArrayList<SourceDrops>).add(sourceDrops)
                }

                // The window runs from the stored last upload time to the current clock time.
                // setTransactionSuccessful is reached only when the read succeeds, and the cursor
                // close and endTransaction run in finally blocks either way. The read expects the
                // table to hold at least one row.
                val startTime = db.clock.time
                val database = db.database()
                database.beginTransaction()
                val timeWindow = try {
                    val windowCursor = database.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf(),
                    )
                    val result = try {
                        windowCursor.moveToNext()
                        val lastMetricsUploadTimeMs = windowCursor.getLong(0)
                        TimeWindow(lastMetricsUploadTimeMs, startTime)
                    } finally {
                        windowCursor.close()
                    }
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                h.window = timeWindow

                // Current storage uses the same page_size times page_count formula as kind 0 and
                // is paired with the maximum storage bytes.
                val pageCount = db.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val dbSize = db.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val sqlLimit = StorageStats(dbSize, DebugLogKeys.DEFAULT.maxStorageBytes)

                h.globals = GlobalMetrics(sqlLimit)

                // The namespace from the provider may be null and is passed through as is.
                h.appNamespace = db.namespaceProvider.get() as String?

                ClientMetrics(
                    h.window as TimeWindow,
                    Collections.unmodifiableList(h.sources as ArrayList<SourceDrops>),
                    h.globals as GlobalMetrics,
                    h.appNamespace as String?,
                )
            }
        }
    }

    /**
     * When every permission is granted the callback in target runs, otherwise the one in extra.
     * The group is the first entry whose permission array equals the result keys in the same
     * order, or null if none does. An empty result map counts as all granted.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        val hearingMetrics = result.values.all { it }
        val collection = result.keys.toTypedArray()
        val hearingMetrics2 = PermissionsGroup.entries.find {
            it.permissions.contentEquals(collection)
        }
        @Suppress("UNCHECKED_CAST")
        if (hearingMetrics) {
            (target as (PermissionsGroup?) -> Any?).invoke(hearingMetrics2)
        } else {
            (extra as (PermissionsGroup?) -> Any?).invoke(hearingMetrics2)
        }
    }

    /**
     * Builds one TextTrackEntry per track index, from 0 up to group.length, with that track's
     * support value. The language (target), second language (extra) and config (owner) are the
     * same for every entry. formatSupport needs at least group.length elements, or indexing
     * throws.
     */
    override fun create(
        rendererIndex: Int,
        group: FormatGroup,
        formatSupport: IntArray,
    ): d0_2<TextTrackEntry> {
        val builder: G_2<TextTrackEntry> = J_2.o()
        for (trackIndex in 0 until group.length) {
            val support = formatSupport[trackIndex]
            val language = target as String?
            val secondLanguage = extra as String?
            val parameters = owner as ColumnGridConfig
            builder.b(
                TextTrackEntry(
                    rendererIndex, group, trackIndex, parameters, support,
                    language, secondLanguage
                )
            )
        }
        return builder.g()
    }

    /**
     * Forwards to the provider; target is passed without a cast, so any value is accepted there.
     */
    override fun subscribeCompletion(emitter: CompletionEmitter) {
        GaiaHearingDataProvider.emitGaiaAcInfo(
            owner as AudioCurationInfo,
            target,
            extra as GaiaHearingDataProvider,
            emitter
        )
    }

    /**
     * Forwards the two byte arrays from target and extra along with the callback.
     */
    override fun subscribeGesture(callback: GestureCallback) {
        LorvevelMultipointDataProvider.sendCommandToDevice(
            owner as LorvevelMultipointDataProvider,
            target as ByteArray,
            extra as ByteArray,
            callback
        )
    }

    /**
     * Logs at debug level (3), then stores the event and schedules an upload for its context. The
     * schedule call runs only after the transaction returns, so an exception while storing means
     * nothing is scheduled.
     */
    override fun execute(): Any? {
        val uploader = owner as EventUploader
        val db = uploader.eventStore as AudioModel
        val contextList = extra as TransportTarget
        val event = target as TransportEvent
        val tag = "TRuntime.".plus("SQLiteEventStore")
        if (Log.isLoggable(tag, 3)) Log.d(
            tag,
            "Storing event with priority=${contextList.priority}, name=${event.transportName}" +
                    " for destination ${contextList.backendName}"
        )
        // The nested adapter puts the store in owner, the event in target and the context in
        // extra, the layout kind 0 of apply expects.
        db.inTransaction(CallbackAdapter(db, event, contextList, 0)) as Long
        uploader.scheduler.schedule(contextList, 1, false)
        return null
    }

    /**
     * Acts only when the tapped item has the same id as the menu item looked up on the navigation
     * view in owner. The string in extra becomes both the title and the url of the bundle, and the
     * method always returns false.
     */
    override fun onItemSelected(item: MenuItem): Boolean {
        if (item.itemId == (owner as BottomNavigationView).menu.findItem(2131363354).itemId) {
            val router = (target as DashboardFragment).findRouter()
            val url = extra as String?
            val bundle = Bundle()
            bundle.putString("title", url)
            bundle.putString("url", url)
            router.navigateTo(2131363127, bundle, null)
        }
        return false
    }

    /**
     * Kinds 6 and 7 hand a payload or a subgroup to the device control, and every other kind hands
     * a broadcast source. Unlike onCommand, a failure is both logged and reported to the flow with
     * the exception message.
     */
    override fun onAsyncResult(response: AsyncResponse) {
        when (kind) {
            6 -> {
                val basePacketInfo = target as CommandFlow
                val netLink = extra as ByteArray
                val lorvevelHATCallerImpl = owner as AB1568DeviceControl
                try {
                    lorvevelHATCallerImpl.finishWithPayload(basePacketInfo, 0.toByte(), netLink)
                } catch (e: Exception) {
                    lorvevelHATCallerImpl.getLogger7.error(e)
                    lorvevelHATCallerImpl.failFlow(basePacketInfo, e.message)
                }
            }

            7 -> {
                val basePacketInfo = target as CommandFlow
                val subGroup = extra as LorvevelLeAudioSubGroup
                val lorvevelHATCallerImpl = owner as AB1568DeviceControl
                try {
                    lorvevelHATCallerImpl.finishWithSubGroup(basePacketInfo, 0.toByte(), subGroup)
                } catch (e: Exception) {
                    lorvevelHATCallerImpl.getLogger7.error(e)
                    lorvevelHATCallerImpl.failFlow(basePacketInfo, e.message)
                }
            }

            else -> {
                val basePacketInfo = target as CommandFlow
                val source = extra as LorvevelLeAudioBroadcastSource
                val lorvevelHATCallerImpl = owner as AB1568DeviceControl
                try {
                    lorvevelHATCallerImpl.finishWithBroadcastSource(basePacketInfo, 0.toByte(), source)
                } catch (e: Exception) {
                    lorvevelHATCallerImpl.getLogger7.error(e)
                    lorvevelHATCallerImpl.failFlow(basePacketInfo, e.message)
                }
            }
        }
    }

    /**
     * Saves the token in shared preferences, then announces it if it changed, and returns a
     * completed task holding the token.
     */
    override fun continueTask(o: Any?): AsyncResult {
        val messaging = owner as FirebaseMessaging
        val scope = target as String?
        val previous = extra as TokenEntry?
        val token = o as String

        val store = FirebaseMessaging.c(messaging.b)
        val app = messaging.a
        app.ensureActive()
        // The key prefix is empty for the app named "[DEFAULT]" and the app's storage key
        // otherwise. For example, storage key "k" and scope "s" give the key "k|T|s|*".
        val subtype = if ("[DEFAULT]" == app.name) "" else app.storageKey()
        val appVersion = messaging.g.b()

        // Writes are serialized on the store object, and commit writes synchronously. If encoding
        // returns null, nothing is written, but the method still goes on.
        synchronized(store) {
            val encoded = TokenEntry.encode(System.currentTimeMillis(), token, appVersion)
            if (encoded != null) {
                val edit = (store.preferences as SharedPreferences).edit()
                edit.putString(subtype + "|T|" + scope + "|*", encoded)
                edit.commit()
            }
        }

        // The new-token intent goes out only when there is no previous entry or the token differs
        // from it, and only for the default app.
        if (previous == null || token != previous.token) {
            val currentApp = messaging.a
            currentApp.ensureActive()
            if ("[DEFAULT]" == currentApp.name) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    currentApp.ensureActive()
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + currentApp.name)
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                IntentDispatcher(messaging.b).dispatch(intent)
            }
        }

        return TaskResults.completed(token)
    }

    /**
     * Registers the listener in extra under the origin in target and stores the returned handle on
     * the proxy. Under the proxy's lock, any queued event names are passed to the handle and the
     * queue is replaced with an empty set.
     */
    override fun onProviderReady(provider: ComponentProvider) {
        val proxy = owner as DeferredAnalyticsProxy
        val origin = target as String?
        val listener = extra as EventCallback?
        if (proxy.handle !== DeferredAnalyticsProxy.SENTINEL) {
            val handle = (provider.get() as AnalyticsBridge).register(origin, listener)
            proxy.handle = handle
            synchronized(proxy) {
                if (!proxy.pendingEvents.isEmpty()) {
                    handle.registerEventNames(proxy.pendingEvents)
                    proxy.pendingEvents = HashSet()
                }
            }
        }
    }

    /**
     * Kind 18 starts a firmware update subscription. Every other kind listens on the Bluetooth
     * socket in target using the bytes in extra.
     */
    @Throws(IOException::class)
    override fun subscribeFlow(emitter: FlowEmitter) {
        when (kind) {
            18 -> {
                LorvevelFotaProvider.startUpdateSubscribe(
                    owner as y_2,
                    target as LorvevelFotaProvider,
                    extra as FotaSettings,
                    emitter
                )
            }

            else -> {
                DataRequestor.listenOnSocket(
                    owner as DataRequestor,
                    target as BluetoothSocket,
                    extra as ByteArray, emitter
                )
            }
        }
    }

    /**
     * Forwards the device, UUID and the data from extra, which may be null.
     */
    override fun onCallback(listener: OnBtSppListener) {
        val data = extra as ByteArray?
        OnBtSppListenerHelper.a(owner as BluetoothDevice, target as UUID, data, listener)
    }

    /**
     * The dismiss type is looked up with the continuation in extra as the key and is null when no
     * entry matches. The built event for the displayed message and message id is serialized and
     * sent through the logger's transport.
     */
    override fun onSuccess(o: Any?) {
        val messageId = o as String
        val logger = owner as InAppMetricsLogger
        val type = InAppMetricsLogger.DISMISS_TYPES.get(extra as EmitContinuation) as DismissType?
        val data = logger.buildEvent(target as DisplayedMessage, messageId)
            .setDismissType(type)
            .build().toByteArray()
        logger.transport.send(data)
    }

    /**
     * Passes the stored inset values to the handler and returns the insets unchanged, so nothing
     * is consumed here.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val handler = owner as QuadFunction
        val first = target as InsetValues
        val second = extra as InsetValues
        handler.apply(view, insets, first, second)
        return insets
    }
}
