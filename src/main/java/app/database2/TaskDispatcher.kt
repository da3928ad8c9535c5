/*
 * Bundles many unrelated callbacks into one Function1 whose invoke switches on kind and casts the
 * two values fixed at construction, state and payload, plus the call argument o1, to whatever that
 * case needs. Cases read or write local tables over an SqlConnection, or send settings to a device
 * through a plugin's rcspController with a callback that gets the SafeContinuation. Others detach
 * event listeners, register trackers and return a CleanupHandler holding both sides, or build a
 * FragmentContainerView for a fragment. A kind paired with values of other types fails at its
 * first cast.
 */
package app.database2

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.rentenia.feature.rentanex.data.database.DialogueMessageEntity
import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity
import com.rentenia.sdk.android.Rentenia
import com.rentenia.sdk.android.api.audio.data.anc.requestProvider.AncAtRequestProvider
import com.rentenia.sdk.android.api.audio.data.hearingChange.HearingChangeRequestDataProvider
import com.rentenia.sdk.android.api.audio.data.transparency.requestProvider.TransparencyAtRequestProvider
import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.api.model.ui.AssignedButtonAction
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.DeviceButtonDestination
import com.rentenia.sdk.android.devices.interactor.ConnectionState
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.SafeContinuation
import com.jieli.bluetooth.bean.base.VoiceMode
import control.BaseDeviceControl
import control.CommandFlow
import control.FlowExecution
import control.LoadPresetsContinuation
import control.NoOpDisposal
import control.ProgressCallback
import control.StateHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import crosssell.BridaNixFragment2
import app.pridavio.BridaNixFragmentInfo
import app.db.SqlConnection
import dbutil.StatementColumns
import hearing.CancellationMode
import imaging.ImageLoaderProvider
import java.util.concurrent.atomic.AtomicBoolean
import app.lifecycle.CleanupHandler
import components.ComponentHolder
import app.crosssell6.MuteFragment
import app.crosssell.alt.BridaNixFragmentKey
import app.device6.DeviceInformationPlugin
import app.device6.DeviceSettingsCallback
import app.device6.DeviceSettingsCallback2
import app.device6.EqualizerPlugin
import app.device6.FotaPlugin
import app.device6.HeadsetButtonPlugin
import app.device6.HearingModePlugin
import app.device6.JieLiBassPlugin
import app.device6.LatencyModePlugin
import app.device6.RcspEventRouter
import app.device6.VoiceModeCallback
import app.telvavio.RcspCommandManager
import app.telvavio.RcspResponseCallback
import request.ImageRequestBuilder
import results.ResultSink
import selection.SelectableItem
import quaridex.shortcuts.SavedShortcutDao
import state.ComposeStateHolder
import target.ImageTarget
import app.crosssell5.BridaNixKey

// kind selects which of the merged callbacks this instance runs
class TaskDispatcher(val kind: Int, val state: Any?, val payload: Any?) : Function1<Any?, Any?> {
    /**
     * Side-effect cases return Unit; the rest return a value such as an entity or null, a Boolean,
     * a view or a disposal handle.
     */
    override fun invoke(o1: Any?): Any? {
        when (kind) {
            0 -> {
                val db = o1 as SqlConnection
                val dao = state as DialogueDao
                val entity = payload as DialogueMessageEntity
                // Writes the entity through the adapter DialogueDao owns, on the connection passed
                // in as o1.
                dao.insertionAdapter.insert(db, entity)
                return Unit
            }
            16 -> {
                val playlistId = state as String
                val db = o1 as SqlConnection
                // Columns are looked up by name, so the order of SELECT * does not matter. Only
                // the first row is read, and no matching row gives null.
                val _stmt = db.prepare("SELECT * FROM savedShortcuts WHERE playlistId = ?")
                try {
                    _stmt.bindText(1, playlistId)
                    val _columnIndexOfPlaylistId = StatementColumns.columnIndex(_stmt, "playlistId")
                    val _columnIndexOfCategoryId = StatementColumns.columnIndex(_stmt, "categoryId")
                    val _columnIndexOfPlaylistTitle = StatementColumns.columnIndex(_stmt, "playlistTitle")
                    val _columnIndexOfPlaylistIconUrl = StatementColumns.columnIndex(_stmt, "playlistIconUrl")
                    val _columnIndexOfSelectedEq = StatementColumns.columnIndex(_stmt, "selectedEq")
                    val _columnIndexOfSelectedHearingMode = StatementColumns.columnIndex(_stmt, "selectedHearingMode")
                    val _columnIndexOfShuffleEnabled = StatementColumns.columnIndex(_stmt, "shuffleEnabled")
                    val _columnIndexOfRepeatEnabled = StatementColumns.columnIndex(_stmt, "repeatEnabled")
                    val _result = if (_stmt.step()) {
                        val _tmpPlaylistId: String
                        _tmpPlaylistId = _stmt.getText(_columnIndexOfPlaylistId)
                        val _tmpCategoryId: String?
                        _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
                        val _tmpPlaylistTitle: String?
                        _tmpPlaylistTitle = _stmt.getText(_columnIndexOfPlaylistTitle)
                        val _tmpPlaylistIconUrl: String?
                        _tmpPlaylistIconUrl = _stmt.getText(_columnIndexOfPlaylistIconUrl)
                        val _tmpSelectedEq: String?
                        _tmpSelectedEq = _stmt.getText(_columnIndexOfSelectedEq)
                        val _tmpSelectedHearingMode: CancellationMode?
                        val _tmp: String?
                        _tmp = _stmt.getText(_columnIndexOfSelectedHearingMode)
                        // The stored hearing-mode text is turned back into a CancellationMode by
                        // the converter on SavedShortcutDao.
                        _tmpSelectedHearingMode = SavedShortcutDao.toCancellationMode(_tmp)
                        val _tmpShuffleEnabled: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfShuffleEnabled).toInt()
                        // Booleans are stored as integers: 0 reads as false and any other value as
                        // true, so 2 reads as true.
                        _tmpShuffleEnabled = _tmp_1 != 0
                        val _tmpRepeatEnabled: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfRepeatEnabled).toInt()
                        _tmpRepeatEnabled = _tmp_2 != 0
                        SavedShortcutEntity(_tmpPlaylistId, _tmpCategoryId, _tmpPlaylistTitle, _tmpPlaylistIconUrl, _tmpSelectedEq, _tmpSelectedHearingMode, _tmpShuffleEnabled, _tmpRepeatEnabled)
                    } else {
                        null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            17 -> {
                val interactor = o1 as DeviceInteractor
                // Forwards to the static binder with the stored instance, the stored device and
                // the interactor passed in, and returns its result.
                return Rentenia.bindInteractor(state as Rentenia, payload as BluetoothDevice, interactor)
            }
            18 -> {
                // compareAndSet flips false to true at most once, so only the first call completes
                // the sink; later calls just return Unit.
                if ((state as AtomicBoolean).compareAndSet(false, true)) {
                    (payload as ResultSink).complete(Unit)
                }
                return Unit
            }
            19 -> {
                // Returns the provider's verdict, computed from the stored request bytes and the
                // response list given as o1.
                return AncAtRequestProvider.isSetAncStateSuccessful(state as AncAtRequestProvider, payload as ByteArray, o1 as List<Any>)
            }
            20 -> {
                // Builds an image request for this view: the stored string is the data, the view
                // is the target, and the loader comes from the view's context.
                val imageView = o1 as ImageView
                val imageLoader = ImageLoaderProvider.get(imageView.context)
                val builder = ImageRequestBuilder(imageView.context)
                builder.data = state as String
                builder.target = ImageTarget(imageView)
                builder.resolvedLifecycle = null
                builder.resolvedSizeResolver = null
                builder.resolvedScale = null
                builder.prepare()
                val z = payload as ComposeStateHolder
                // The same ComposeStateHolder is passed for all four listener arguments.
                builder.listener = ComponentHolder(z, z, z, z, 26)
                imageLoader.submit(builder.build())
                return Unit
            }
            21 -> {
                val presetDataCallback = payload as ProgressCallback
                val loadPresets = state as LoadPresetsContinuation
                // Registers the progress callback and marks loading active; the returned
                // CleanupHandler holds both the continuation and the callback for undoing this
                // later.
                loadPresets.registry.register(presetDataCallback)
                loadPresets.active.value = true
                return CleanupHandler(11, loadPresets, presetDataCallback)
            }
            // Launches the block undispatched, so it starts at once on the calling thread and runs
            // up to its first suspension before launch returns; a NoOpDisposal is returned.
            22 -> {
                (state as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = BaseDeviceControl(payload as StateHolder, null))
                return NoOpDisposal()
            }
            23 -> {
                val stateHolder = state as StateHolder
                val stateTracker = payload as StateHolder
                // Adds the tracker to the holder's list and returns a CleanupHandler holding both,
                // so the caller can undo the addition.
                stateHolder.trackedHolders.add(stateTracker)
                return CleanupHandler(12, stateHolder, stateTracker)
            }
            24 -> {
                // Nothing is registered here; holder and execution are only wrapped in a
                // CleanupHandler.
                return CleanupHandler(13, state as StateHolder, payload as FlowExecution)
            }
            25 -> {
                val stateHolder = state as StateHolder
                val stateTracker = payload as CommandFlow
                // Same pattern as kind 23, but for the holder's list of command flows.
                stateHolder.commandFlows.add(stateTracker)
                return CleanupHandler(14, stateHolder, stateTracker)
            }
            26 -> {
                // Maps the response bytes in o1 to hearing-change data, using the stored provider
                // and info.
                return HearingChangeRequestDataProvider.mapHearingChangeData(state as HearingChangeRequestDataProvider, payload as AncTransparencyInfo, o1 as ByteArray)
            }
            1 -> {
                val context = o1 as Context
                // The new container takes the request's containerId, and the fragment-manager
                // calls below refer to that same id; the view is returned for the caller to place.
                val containerView = FragmentContainerView(context)
                val request = state as BridaNixFragmentInfo
                containerView.id = request.containerId
                val fragmentManager = (payload as BridaNixFragment2).getChildFragmentManager()
                // The transaction comes from the child fragment manager of the hosting fragment
                // and is given the request's containerId and fragment.
                val transaction = androidx.fragment.app.a_2(fragmentManager)
                transaction.e(request.containerId, request.fragment, null)
                transaction.g(false)
                return containerView
            }
            13 -> {
                val context = o1 as Context
                val containerView = FragmentContainerView(context)
                val request = state as BridaNixKey
                containerView.id = request.containerId
                val fragmentManager = (payload as MuteFragment).getChildFragmentManager()
                val transaction = androidx.fragment.app.a_2(fragmentManager)
                transaction.e(request.containerId, request.fragment, null)
                transaction.g(false)
                return containerView
            }
            14 -> {
                val context = o1 as Context
                val containerView = FragmentContainerView(context)
                val request = state as BridaNixFragmentKey
                containerView.id = request.containerId
                // Unlike kinds 1 and 13, the manager may be null; then the transaction steps are
                // skipped and the empty container is still returned.
                val compose = payload as FragmentManager?
                if (compose != null) {
                    val transaction = androidx.fragment.app.a_2(compose)
                    transaction.e(request.containerId, request.fragment, null)
                    transaction.g(false)
                }
                return containerView
            }
            3 -> {
                val continuation = o1 as SafeContinuation
                val controller = (state as DeviceInformationPlugin).rcspController
                val device = controller.usingDevice
                // Renames the device the controller is currently using; the result comes back
                // through DeviceSettingsCallback2, which holds the continuation.
                controller.configDeviceName(device, payload as String, DeviceSettingsCallback2(continuation, 1))
                return Unit
            }
            6 -> {
                val continuation = o1 as SafeContinuation
                val controller = (state as HearingModePlugin).rcspController
                val device = controller.usingDevice
                controller.setCurrentVoiceMode(device, payload as VoiceMode, DeviceSettingsCallback2(continuation, 3))
                return Unit
            }
            9 -> {
                val continuation = o1 as SafeContinuation
                val controller = (state as LatencyModePlugin).rcspController
                val device = controller.usingDevice
                // The mode is sent as one byte: OFF gives 1 and every other LatencyMode gives 2,
                // written as setting 5.
                val bArr = if ((payload as LatencyMode) == LatencyMode.OFF) byteArrayOf(1) else byteArrayOf(2)
                controller.modifyDeviceSettingsInfo(device, 5, bArr, DeviceSettingsCallback2(continuation, 5, 0))
                return Unit
            }
            10 -> {
                val continuation = o1 as SafeContinuation
                val plugin = state as HeadsetButtonPlugin
                val controller = plugin.rcspController
                // Reads settings from the current device with -1 as the id; the callback gets the
                // continuation, the plugin and the requested button destination.
                controller.getDeviceSettingsInfo(controller.usingDevice, -1, DeviceSettingsCallback(continuation, plugin, payload as DeviceButtonDestination))
                return Unit
            }
            11 -> {
                val continuation = o1 as SafeContinuation
                val plugin = state as HeadsetButtonPlugin
                val controller = plugin.rcspController
                val device = controller.usingDevice
                val assignedButtonAction = payload as AssignedButtonAction
                val side = assignedButtonAction.destination.side
                // getValue throws NoSuchElementException when the side has no entry in keywordMap;
                // the number found is narrowed to a byte.
                val operand = plugin.keywordMap.value.getValue(side)
                val side2 = operand.toByte()
                val gesture = plugin.actionOf(assignedButtonAction.destination.gesture).toByte()

                val commands = assignedButtonAction.commands
                val commandsIterator = commands.iterator()
                var nextCommand: Any? = null
                // Finds the first command that is not DEVICE_NO_ACTION, so [DEVICE_NO_ACTION, X]
                // picks X; an empty list, or one holding only DEVICE_NO_ACTION, leaves null.
                while (true) {
                    if (!commandsIterator.hasNext()) {
                        nextCommand = null
                        break
                    } else {
                        nextCommand = commandsIterator.next()
                    }
                    if (nextCommand != Command.DEVICE_NO_ACTION) {
                        break
                    }
                }
                val command = nextCommand as Command?
                val cmd = command ?: Command.DEVICE_NO_ACTION
                val cmdKeyword = plugin.feedbackMap.value.getValue(cmd).toByte()

                // Bytes go in the order side, gesture, command and are written as setting 2.
                val bArr = byteArrayOf(side2, gesture, cmdKeyword)
                controller.modifyDeviceSettingsInfo(device, 2, bArr, DeviceSettingsCallback2(continuation, 6, 0))
                return Unit
            }
            2 -> {
                // Detaches the stored listener from the plugin's controller so it receives no
                // further events.
                val controller = (state as JieLiBassPlugin).rcspController
                controller.removeBTRcspEventCallback(payload as RcspEventRouter)
                return Unit
            }
            4 -> {
                val controller = (state as EqualizerPlugin).rcspController
                controller.removeBTRcspEventCallback(payload as RcspEventRouter)
                return Unit
            }
            7, 8 -> {
                // Kinds 7 and 8 share this branch and detach the voice-mode callback the same way.
                val controller = (state as HearingModePlugin).rcspController
                controller.removeBTRcspEventCallback(payload as VoiceModeCallback)
                return Unit
            }
            12 -> {
                // Same detach, this time for the command manager's response callback.
                val controller = (state as RcspCommandManager).rcspController
                controller.removeBTRcspEventCallback(payload as RcspResponseCallback)
                return Unit
            }
            5 -> {
                val connectionState = o1 as ConnectionState
                val plugin = state as FotaPlugin
                val rebooting = plugin.rebooting
                SdkLog.d("JieLiFotaPlugin subscribeConnectionStateChanges $connectionState isRebooting = $rebooting")
                // A disconnect outside a reboot is passed to the update manager with the device
                // and 0. Any other state during a reboot ends the update: progress reports
                // Completed and the plugin releases.
                if (connectionState == ConnectionState.DISCONNECTED) {
                    if (!plugin.rebooting) {
                        plugin.otaManager.onBtDeviceConnection(payload as BluetoothDevice, 0)
                    }
                } else if (plugin.rebooting) {
                    plugin.progressSubject.onNext(FotaProgress.Completed)
                    plugin.release()
                }
                return Unit
            }
            15 -> {
                val firmwareName = o1 as String
                var selectedFirmwareInfo: SelectableItem? = null
                // Linear search for the first item whose id equals the firmware name; the callback
                // runs only on a match, so an unknown name does nothing.
                for (info in state as ArrayList<Any>) {
                    if ((info as SelectableItem).id == firmwareName) {
                        selectedFirmwareInfo = info
                        break
                    }
                }
                if (selectedFirmwareInfo != null) {
                    (payload as Function1<Any?, Any?>).invoke(selectedFirmwareInfo)
                }
                return Unit
            }
            else -> {
                // Reached for every kind without its own branch; returns the provider's verdict on
                // the stored request bytes and the response list in o1.
                return TransparencyAtRequestProvider.isSetTransparencyStateSuccessful(state as TransparencyAtRequestProvider, payload as ByteArray, o1 as List<Any>)
            }
        }
    }
}
