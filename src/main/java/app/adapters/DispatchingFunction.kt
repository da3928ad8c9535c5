/*
 * Implements one single-argument function object whose behaviour is picked by an integer selector,
 * so one class serves many small callbacks: GATT descriptor matching, flow collectors, database
 * row readers, device-plugin requests, navigation events, snapshot read tracking, animation and
 * settings updates. Each call casts the constructor's captured value and the invoke argument to
 * the types its branch expects, so a selector must always be paired with matching types or the
 * cast throws ClassCastException. The class holds only its two constructor values and keeps no
 * state between calls; the database branches prepare and close their own statements on every call.
 */
package app.adapters

import animation.AnimationFrame
import animation.AnimationRunner
import animation.VectorConverters
import audio.AudioModel
import bridge.DataBridge
import catalog.Catalog
import catalog.CatalogItem
import com.rentenia.earbuds.presentation.noInternet.NoInternetFragment
import com.rentenia.earbuds.presentation.onboarding.privacy.PrivacyFragment
import com.rentenia.earbuds.presentation.scanning.noDevices.NoHeadphonesFragment
import com.rentenia.feature.bravonix.data.db.FavoriteStreamEntity
import com.rentenia.feature.bravonix.data.db.LastPlayedStreamEntity
import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity
import com.rentenia.sdk.android.Rentenia
import com.rentenia.sdk.android.api.audio.data.anc.requestProvider.AncAtRequestProvider
import com.rentenia.sdk.android.api.audio.data.ancFilter.requestProvider.AncFilterAtRequestProvider
import com.rentenia.sdk.android.api.audio.data.hearingChange.HearingChangeRequestDataProvider
import com.rentenia.sdk.android.api.audio.data.transparency.requestProvider.TransparencyAtRequestProvider
import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.device.dolby.data.rpc.RpcResultMapper
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.ble.characteristics.NotifiableCharacteristicInternal
import com.rentenia.sdk.android.transport.ble.gatt.GattEvent
import com.rentenia.sdk.android.utils.SafeContinuation
import commands.CommandCallbackBridge
import connectivity.NoInternetEvent
import consumers.FunctionConsumer
import coroutines.CancellableTask
import coroutines.launchJob
import counts.ReadCountMap
import app.crusher4.CrusherBassFilterLambda
import app.crusher4.CrusherViewModel
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.SQLiteStatement
import directions.ActionDirections
import effects.RunnerDisposal
import errorhandling.ThrowableConsumer
import app.media3.FeatureHost
import app.flow2.FilteredFlow
import app.flow2.CollectFlow
import handlers.ResultHandler
import java.util.UUID
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import listeners.ValueListener
import logging.AppLog
import navigation.navigator
import observation.ScopeMap
import app.panel.control.PanelViewModel
import app.panel.control.ToggleFlagContinuation
import app.onboarding.privacy.OpenPolicyLinkJob
import app.onboarding.privacy.OpenTermsLinkJob
import privacyevents.PrivacyEvent
import privacyevents.PrivacyEvents
import app.device6.DeviceSettingsCallback2
import app.device6.FotaPlugin
import app.device6.JieLiBassPlugin
import app.device6.LatencyModePlugin
import app.device6.RcspEventRouter
import reactive.ReactiveStream
import routing.navigateTo
import scanning.ScanEmitterSource
import scanning.ScanErrorHandler
import settings.SettingsOption
import settings.SettingsState
import sheets.SheetFragment
import quaridex.shortcuts.SavedShortcutDao
import snapshot.StateObserver
import state.MutableFloatHolder
import state.ValueHolder
import app.db2.PrimaryDaoSet
import app.db2.SecondaryDaoSet
import subscriptions.Subscription
import app.database2.TaskDispatcher
import units.PackedSize
import units.PackedValue

// Function whose behaviour is selected by [type]; [captured] is the value the selected branch works on.
class DispatchingFunction(val captured: Any?, val type: Int) : Function1<Any?, Any?> {
    /**
     * Branches that only have side effects return Unit, so callers get a value from every branch;
     * selectors 0 to 28 have their own branch, and every other value falls through to the
     * transparency request conversion at the end.
     */
    override fun invoke(input: Any?): Any? {
        when (type) {
            // Checks whether the descriptor-read event refers to the captured UUID.
            0 -> return NotifiableCharacteristicInternal.matchesDescriptor(captured as UUID, input as GattEvent.DescriptorRead)
            // Collects the sheet's state flow with a lambda bound to both the crusher view model
            // and this sheet.
            1 -> return CollectFlow((input as SheetFragment).observeState(), CrusherBassFilterLambda(captured as CrusherViewModel, input, null), 4)
            // Collects the sheet's recognition flow with a continuation bound to the panel view
            // model.
            2 -> return CollectFlow((input as SheetFragment).getRecognitionFlow(), ToggleFlagContinuation(captured as PanelViewModel, null), 4)
            // Builds a new PackedValue from the packed bits currently held, so later changes to
            // the holder do not reach the returned value.
            3 -> return PackedValue(((captured as ValueHolder<*>).value as PackedValue).packed)
            4 -> {
                // A null mapping result yields an empty stream and any other result yields a
                // one-item stream, so downstream operators never see null.
                val result = (captured as RpcResultMapper).invoke(input)
                return if (result != null) ReactiveStream.just(result) else ReactiveStream.empty<Any>()
            }
            5 -> { // Renders a type projection as text
                val projection = input as KTypeProjection
                // A null variance marks a star projection, which renders as "*".
                val variance = projection.variance ?: return "*"
                val type = projection.type.toString()
                // For example, OUT with the type kotlin.String gives "out kotlin.String", and
                // INVARIANT gives just "kotlin.String".
                return when (variance) {
                    KVariance.INVARIANT -> type
                    KVariance.IN -> "in $type"
                    KVariance.OUT -> "out $type"
                }
            }
            6 -> { // Reads all favorite streams
                val arg = captured as PrimaryDaoSet
                val sqLiteConnection = input as SqlConnection
                // Reads every row of the table in the order the database returns it, with no
                // ordering clause.
                val sql = "SELECT * FROM favorite_streams"
                val statement = sqLiteConnection.prepare(sql)
                val connection = ArrayList<FavoriteStreamEntity>()

                try {
                    // Column indexes are looked up once before the row loop, so each row is read
                    // by position rather than by name.
                    val index = CursorUtil.getColumnIndex(statement, "streamId")
                    val index2 = CursorUtil.getColumnIndex(statement, "broadcastAddress")
                    val index3 = CursorUtil.getColumnIndex(statement, "streamName")
                    val index4 = CursorUtil.getColumnIndex(statement, "description")
                    val index5 = CursorUtil.getColumnIndex(statement, "language")
                    val index6 = CursorUtil.getColumnIndex(statement, "metadata")
                    val index7 = CursorUtil.getColumnIndex(statement, "broadcastName")
                    val index8 = CursorUtil.getColumnIndex(statement, "isEncrypted")
                    val index9 = CursorUtil.getColumnIndex(statement, "addedAt")

                    // Each step advances to the next row; an empty table leaves the loop at once
                    // and returns an empty list.
                    while (statement.step()) {
                        val streamId = statement.getText(index)
                        val broadcastAddress = statement.getText(index2)
                        val streamName: String?
                        if (statement.isNull(index3)) {
                            streamName = null
                        } else {
                            streamName = statement.getText(index3)
                        }

                        val description: String?
                        if (statement.isNull(index4)) {
                            description = null
                        } else {
                            description = statement.getText(index4)
                        }

                        val language: String?
                        if (statement.isNull(index5)) {
                            language = null
                        } else {
                            language = statement.getText(index5)
                        }

                        // Metadata is stored as JSON text; null or empty text, a null parse result
                        // or any parse exception all leave an empty map, so one bad row never
                        // aborts the whole read.
                        val metadataJson = statement.getText(index6)
                        val converter = arg.cache
                        var metadata: Map<String, String> = emptyMap()
                        if (!metadataJson.isNullOrEmpty()) {
                            try {
                                @Suppress("UNCHECKED_CAST")
                                val map = converter.mapAdapter.fromJson(metadataJson) as Map<String, String>?
                                if (map != null) {
                                    metadata = map
                                }
                            } catch (e: Exception) {
                                // malformed metadata falls back to an empty map
                            }
                        }
                        val broadcastName = statement.getText(index7)
                        // The flag is stored as an integer: 0 reads as false and any other value
                        // as true, for example 1 or -1 give true.
                        val isEncrypted = statement.getLong(index8).toInt() != 0
                        val addedAt = statement.getLong(index9)

                        connection.add(
                            FavoriteStreamEntity(
                                streamId,
                                broadcastAddress,
                                streamName,
                                description,
                                language,
                                metadata,
                                broadcastName,
                                isEncrypted,
                                addedAt
                            )
                        )
                    }
                } finally {
                    // Closing in finally releases the statement even when a row read or entity
                    // construction throws.
                    statement.close()
                }
                return connection
            }

            7 -> { // Reads the last played stream, if any
                val arg = captured as SecondaryDaoSet
                val sqLiteConnection = input as SqlConnection
                // The table is read only at id 1, so at most one row is returned.
                val sql = "SELECT * FROM last_played_stream WHERE id = 1"
                val statement = sqLiteConnection.prepare(sql)

                try {
                    val index = CursorUtil.getColumnIndex(statement, "id")
                    val index2 = CursorUtil.getColumnIndex(statement, "streamId")
                    val index3 = CursorUtil.getColumnIndex(statement, "broadcastAddress")
                    val index4 = CursorUtil.getColumnIndex(statement, "streamName")
                    val index5 = CursorUtil.getColumnIndex(statement, "description")
                    val index6 = CursorUtil.getColumnIndex(statement, "language")
                    val index7 = CursorUtil.getColumnIndex(statement, "metadata")
                    val index8 = CursorUtil.getColumnIndex(statement, "broadcastName")
                    val index9 = CursorUtil.getColumnIndex(statement, "isEncrypted")
                    // The value is returned from inside try, so the finally block closes the
                    // statement before the caller receives the entity or null.
                    return if (statement.step()) {
                        // Column values are read in the same order as the indexes above; the
                        // metadata falls back to an empty map just as in the favorites read.
                        val id = statement.getLong(index).toInt()
                        val streamId = statement.getText(index2)
                        val broadcastAddress = statement.getText(index3)
                        val streamName = if (statement.isNull(index4)) null else statement.getText(index4)
                        val description = if (statement.isNull(index5)) null else statement.getText(index5)
                        val language = if (statement.isNull(index6)) null else statement.getText(index6)
                        val metadataJson = statement.getText(index7)
                        val converter = arg.cache
                        var metadata: Map<String, String> = emptyMap()
                        if (!metadataJson.isNullOrEmpty()) {
                            try {
                                @Suppress("UNCHECKED_CAST")
                                val map = converter.mapAdapter.fromJson(metadataJson) as Map<String, String>?
                                if (map != null) {
                                    metadata = map
                                }
                            } catch (e: Exception) {
                                // malformed metadata falls back to an empty map
                            }
                        }
                        LastPlayedStreamEntity(
                            id, streamId, broadcastAddress, streamName, description, language,
                            metadata, statement.getText(index8), statement.getLong(index9).toInt() != 0
                        )
                    } else {
                        // No row at id 1 gives null rather than an exception.
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            8 -> {
                val model = captured as AudioModel
                // Clearing the stop source is the only state change made here; the log line
                // records that silence is no longer generated.
                model.stopSource = null
                AppLog.instance.debug("LNA | AudioModel | stopped generating silence")
                return Unit
            }

            9 -> {
                val continuation = input as SafeContinuation<*>
                val manager = captured as JieLiBassPlugin
                // Registering the event callback before sending the request means any event
                // produced by that request can already reach the callback.
                val callback = RcspEventRouter(0, manager, continuation)

                val rcspController = manager.rcspController
                rcspController.addBTRcspEventCallback(callback)

                // If the coroutine is cancelled, the callback is unregistered so the controller no
                // longer holds on to it.
                continuation.invokeOnCancellation { rcspController.removeBTRcspEventCallback(callback) }

                // The request goes to the controller's current device; the bridge reports the
                // outcome to the continuation under the given operation name.
                rcspController.getHighAndBassValue(
                    rcspController.usingDevice,
                    CommandCallbackBridge(continuation, "getHighAndBassValue", FeatureHost(10, manager, callback))
                )

                return Unit
            }

            10 -> {
                val throwable = input as Throwable
                // The error is always logged; progress is reported only while the plugin is in its
                // rebooting phase.
                SdkLog.e("Problem in getting state", throwable)
                val plugin = captured as FotaPlugin
                if (plugin.rebooting) {
                    val subject = plugin.progressSubject
                    val event = FotaProgress.Error(202, "Problem in getting connection state")
                    // The error event is emitted first and release follows it, so subscribers
                    // receive it before the plugin is released.
                    subject.onNext(event)
                    plugin.release()
                }
                return Unit
            }

            11 -> {
                val continuation = input as SafeContinuation<*>
                val plugin = captured as LatencyModePlugin
                val rcspController = plugin.rcspController
                // The settings request runs on the controller's current device, and its result
                // reaches the suspended caller through this callback.
                val callback = DeviceSettingsCallback2(continuation, 4, false)
                rcspController.getDeviceSettingsInfo(rcspController.usingDevice, -1, callback)
                return Unit
            }

            12 -> { // No predicate accepts every value
                // Without a predicate every value passes, so the filtered flow behaves like its
                // source.
                val predicate = (captured as FilteredFlow).predicate ?: return true
                return predicate.test(input)
            }

            13 -> {
                // Only Retry is handled, and it navigates up; any other event throws.
                when (input as NoInternetEvent) {
                    NoInternetEvent.Retry -> {
                        val fragment = captured as NoInternetFragment
                        fragment.navigator().navigateUp()
                        return Unit
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            14 -> {
                val data = input as ByteArray
                (captured as DataBridge).sink.onData(data)
                return Unit
            }

            15 -> { // Records a read of the value for the scope being observed
                val observer = captured as StateObserver
                // Both the lookup and the update of the scope's read map happen under the observer
                // lock, so concurrent reads cannot create two maps for the same scope.
                synchronized(observer.lock) {
                    // This must only run while a scope is being observed; a missing current map or
                    // current scope makes the non-null assertions throw.
                    val scopeMap = (observer.currentMap as ScopeMap?)!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentScopeReads
                    // The first read in a scope creates its read map and stores it both as the
                    // current map and under the scope, so later reads in that scope reuse it.
                    if (reads == null) {
                        reads = ReadCountMap()
                        scopeMap.currentScopeReads = reads
                        scopeMap.scopeToValues.set(scope, reads)
                    }
                    scopeMap.recordRead(input, token, scope, reads)
                }
                return Unit
            }

            16 -> {
                val event = input as PrivacyEvent
                val fragment = captured as PrivacyFragment
                // Accept, accept-all and decline each navigate first and then tell the view model;
                // the two link events only launch a job; any other event throws.
                when (event) {
                    PrivacyEvents.openPolicy -> fragment.launchJob(block = OpenPolicyLinkJob(fragment, null))
                    PrivacyEvents.accept -> {
                        fragment.navigateTo(ActionDirections(2131363120))
                        fragment.viewModel.onAccepted()
                    }
                    PrivacyEvents.acceptAll -> {
                        fragment.navigateTo(ActionDirections(2131363106))
                        fragment.viewModel.onAccepted()
                    }
                    PrivacyEvents.openTerms -> fragment.launchJob(block = OpenTermsLinkJob(fragment, null))
                    PrivacyEvents.decline -> {
                        fragment.navigateTo(ActionDirections(2131363119))
                        fragment.viewModel.onDeclined()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            17 -> { // Whether the item occurs anywhere in the catalog
                val catalog = input as Catalog
                // Items are gathered across all sections and entries and then compared by
                // equality, so an empty catalog gives false.
                val entries = catalog.sections.flatMap { it.entries }
                return entries.flatMap { it.items }.contains(captured as CatalogItem)
            }

            18 -> { // Width is the upper half of the packed size
                // For example, a packed value of (100 shl 32) or 50 gives width 100.0, while the
                // lower half is ignored here.
                val width = ((input as PackedSize).packed shr 32).toInt().toFloat()
                (captured as MutableFloatHolder).setFloat(width)
                return Unit
            }

            19 -> { // Reads all saved shortcuts
                val dao = captured as SavedShortcutDao
                val sqLiteConnection = input as SqlConnection
                // Reads every saved shortcut row; unlike the stream tables, no column is checked
                // for SQL NULL before it is read.
                val sql = "SELECT * FROM savedShortcuts"
                val statement = sqLiteConnection.prepare(sql)
                val shortcuts = ArrayList<SavedShortcutEntity>()

                try {
                    val index = CursorUtil.getColumnIndex(statement, "playlistId")
                    val index2 = CursorUtil.getColumnIndex(statement, "categoryId")
                    val index3 = CursorUtil.getColumnIndex(statement, "playlistTitle")
                    val index4 = CursorUtil.getColumnIndex(statement, "playlistIconUrl")
                    val index5 = CursorUtil.getColumnIndex(statement, "selectedEq")
                    val index6 = CursorUtil.getColumnIndex(statement, "selectedHearingMode")
                    val index7 = CursorUtil.getColumnIndex(statement, "shuffleEnabled")
                    val index8 = CursorUtil.getColumnIndex(statement, "repeatEnabled")

                    while (statement.step()) {
                        val playlistId = statement.getText(index)
                        val categoryId = statement.getText(index2)
                        val playlistTitle = statement.getText(index3)
                        val playlistIconUrl = statement.getText(index4)
                        val selectedEq = statement.getText(index5)
                        // The hearing mode is stored as text and is turned into its typed form by
                        // the DAO's converter.
                        val selectedHearingMode = dao.toHearingMode(statement.getText(index6))
                        // The shuffle and repeat flags are stored as integers: 0 reads as false
                        // and any other value as true.
                        val shuffleEnabled = statement.getLong(index7).toInt() != 0
                        val repeatEnabled = statement.getLong(index8).toInt() != 0

                        shortcuts.add(
                            SavedShortcutEntity(
                                playlistId,
                                categoryId,
                                playlistTitle,
                                playlistIconUrl,
                                selectedEq,
                                selectedHearingMode,
                                shuffleEnabled,
                                repeatEnabled
                            )
                        )
                    }
                } finally {
                    // Closing in finally releases the statement even when a row read throws.
                    statement.close()
                }
                return shortcuts
            }

            // Passes the subscription to the SDK entry object's tracker and returns whatever the
            // tracker returns.
            20 -> return Rentenia.trackSubscription(captured as Rentenia, input as Subscription)

            21 -> {
                (captured as CancellableTask).cancel(null)
                return Unit
            }

            22 -> {
                @Suppress("UNCHECKED_CAST")
                return AncAtRequestProvider.toRequests(captured as AncAtRequestProvider, input as List<String>)
            }

            23 -> {
                @Suppress("UNCHECKED_CAST")
                return AncFilterAtRequestProvider.toRequests(captured as AncFilterAtRequestProvider, input as List<String>)
            }

            24 -> {
                val frame = input as AnimationFrame
                // The current value is read from the frame's state, and the velocity vector is
                // turned into a float before both are passed to the listener.
                val value = frame.valueState.value
                val velocity = VectorConverters.floatConverter.fromVector.invoke(frame.velocity)
                (captured as ValueListener).invoke(value, velocity)
                return Unit
            }

            // Wraps the captured runner in a disposal object instead of calling into it now.
            25 -> return RunnerDisposal(captured as AnimationRunner, 10)

            // Builds hearing-change request data from the supplied noise-cancelling and
            // transparency info.
            26 -> return HearingChangeRequestDataProvider.toRequestData(
                captured as HearingChangeRequestDataProvider,
                input as AncTransparencyInfo
            )

            // Returns a new state with only the selected option replaced; the input state is not
            // changed.
            27 -> return (input as SettingsState).copy(selectedOption = captured as SettingsOption)

            28 -> { // Starts a scan when no headphones are present
                // A true input does nothing; on false, a scan stream is created and subscribed
                // with result and error handlers.
                if (!(input as Boolean)) {
                    val scanner = (captured as NoHeadphonesFragment).viewModel.scanner
                    val stream = ReactiveStream.create(ScanEmitterSource(scanner, 0))
                    val resultHandler = ResultHandler(2)
                    val onNext = FunctionConsumer(12, resultHandler)
                    val errorHandler = ScanErrorHandler(scanner, 0)
                    val subscription = stream.subscribe(onNext, ThrowableConsumer(9, errorHandler))
                    // The subscription is added to the scanner's disposables, where the scanner
                    // keeps it with its other subscriptions.
                    scanner.disposables.add(subscription)
                }
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                return TransparencyAtRequestProvider.toRequests(captured as TransparencyAtRequestProvider, input as List<String>)
            }
        }
    }

}

/** Column lookups of the queries above (Room's statement helpers). */
private object CursorUtil {
    /**
     * Finds a column's position in the prepared statement by name, using Room's statement helper.
     */
    fun getColumnIndex(statement: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndex(statement, name)
}
