/*
 * Packs a receiver, two argument objects and an integer selector into a Runnable, so a deferred
 * action can be handed to a Handler, executor or similar and later run on the captured values.
 * run() switches on taskType and casts receiver, first and second to the types that branch
 * expects. A caller must therefore pair each selector with arguments of exactly those types, or a
 * ClassCastException surfaces only when the task runs. Most branches just forward the captured
 * values unchanged. Any selector without its own branch, including a negative one, reaches the
 * error-reporting branch at the end.
 */
package app.core

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.le.ScanCallback
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.view.ActionMode
import android.view.AttachedSurfaceControl
import android.view.SurfaceControl
import android.view.SurfaceView
import android.window.SurfaceSyncGroup
import app.audio.AudioReleaseListener
import app.audiosink.AudioTrackReleaser
import app.checks.Checks
import app.constants.ActionLambda
import app.dispatch.ListenerAction
import app.emoji.FontMetadataLoader
import app.emoji.LoadCallbackAdapter
import app.emoji.MetadataLoader
import app.errors.Errors
import app.fontconfig.FontConfigs
import app.holder.HolderTask
import app.core.holder.TaggedHolder
import app.inject.LazyProvider
import app.intent.IntentHandler
import app.listeners.LoadCallback
import app.listeners.WindowPeriodRef
import app.measurement.AnalyticsConnector
import app.mediasource.PeriodRef
import app.perf.MetricTransport
import app.perfsession.SessionDetails
import app.playerapi.PeriodSlot
import app.playerimpl.PeriodQueue
import app.playerimpl.PlayerImpl
import app.relay.ErrorRelay
import app.remoteconfig.ConfigActivationListener
import app.render.SurfaceSyncHolder
import app.scheduler.RetryScheduler
import app.source.Event
import app.source.LoadData
import app.source.PeriodKey
import app.startup.StartupHolder
import app.stream.StreamSink
import app.support.SurfaceTransactions
import app.surface.SurfaceAction
import app.surface.SurfaceSyncCompat
import app.tasks.CompletionSignal
import app.text.ActionCallback
import app.text.ActionModeHost
import app.text.FloatingCallback
import app.text.ImeSwipeHandler
import app.util.BuildInfo
import app.work.ItemCallback
import app.work.PendingItem
import app.workmanager.ConfigValues
import app.wrapper.PlayerRef
import audio.curation.CacheHolder
import com.galvozo.devicemanager.DeviceCommManager
import com.galvozo.devicemanager.bluetooth.BleScanManager
import com.galvozo.devicemanager.cmd.Request
import com.galvozo.devicemanager.opus.OpusManager
import com.rentenia.sdk.android.api.voice.data.streaming.BaseVoiceStreamingProvider
import com.rentenia.sdk.android.logger.FileLoggingTree
import com.rentenia.sdk.android.transport.ble.utils.GattOperationExecutionerInternal
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.bean.ble.BleCharacteristic
import com.jieli.bluetooth.bean.data.SendDataInfo
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice
import com.jieli.bluetooth.impl.BluetoothBle
import com.jieli.bluetooth.impl.rcsp.RcspOpImpl
import com.jieli.bluetooth.interfaces.bluetooth.CommandCallback
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback
import com.jieli.bluetooth.tool.DataHandler
import com.jieli.bluetooth.tool.DeviceReConnectManager
import com.jieli.bluetooth.tool.handler.RcspDataHandler
import com.jieli.jl_bt_ota.impl.RcspAuth
import java.io.File
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor

/** Runs one of several deferred actions, chosen by [taskType], on the captured arguments. */
class TaskDispatcher(val receiver: Any?, val first: Any?, second: Any?, val taskType: Int) : Runnable {
    /**
     * Nullable and untyped like receiver and first; each branch casts it to whatever that branch
     * needs, so the same instance layout serves every selector.
     */
    val second: Any? = second

    override fun run() {
        when (this.taskType) {
            // Rebuilds the tracked period queue from the list produced by first, then settles the
            // current period and refreshes timelines, in that order.
            0 -> {
                val savePresetContinuation = this.receiver as SavePresetContinuation
                val periods = (this.first as com.google.common.collect.G_2).g()
                val analytics = savePresetContinuation.analytics
                val player = analytics.player
                val taggedHolder = analytics.queueTracker

                // The queue is replaced before the null check below, so resolveCurrentPeriod works
                // from the new list, not the old one.
                taggedHolder.queue = com.google.common.collect.J_2.q(periods)
                // With an empty list the queue is still replaced, but playingPeriod and
                // readingPeriod keep their previous values; otherwise element 0 becomes playing
                // and second becomes reading.
                if (!periods.isEmpty()) {
                    taggedHolder.playingPeriod = periods.get(0) as PeriodKey?
                    taggedHolder.readingPeriod = this.second as PeriodKey
                }
                // Resolves a current period only when none is set; an existing value is kept as
                // is.
                if ((taggedHolder.currentPeriod as PeriodKey?) == null) {
                    taggedHolder.currentPeriod = TaggedHolder.resolveCurrentPeriod(
                        player,
                        taggedHolder.queue as com.google.common.collect.J_2?,
                        taggedHolder.playingPeriod as PeriodKey?,
                        taggedHolder.period as TimelinePeriod?
                    )
                }
                // Runs last, after queue and periods are settled, using the player's timeline at
                // the moment this task runs.
                taggedHolder.updateTimelines(player.timeline())
            }
            // Reaches the analytics service through the handle's core and sends a fixed event
            // code, stamped with the service's current event time.
            1 -> {
                val playerRef = this.receiver as PlayerRef
                val sdkLevel = BuildInfo.sdkLevel
                val core = (playerRef.handle as PlayerHandle).core
                val service = core.analytics
                service.sendEvent(service.currentEventTime(), 1010, ListenerAction(25))
            }
            // This branch and branches 3 and 10 to 20 forward the captured values unchanged to the
            // named helper. Nullable casts let null through, while a non-null cast, as on the
            // InputStream in branch 10, throws on null.
            2 -> {
                BleScanManager.a(this.receiver as Context?, this.first as UUID?, this.second as ScanCallback?)
            }
            3 -> {
                (this.receiver as OpusManager).a(this.first as File?, this.second as File?)
            }
            4 -> {
                val actionModeHost = this.receiver as ActionModeHost
                // Type 1 is ActionMode.TYPE_FLOATING; the callback in first is wrapped in
                // FloatingCallback before starting.
                val mode: ActionMode? = actionModeHost.view.startActionMode(FloatingCallback(this.first as ActionCallback?), 1)
                // the started mode is kept on the host
                actionModeHost.actionMode = mode
                // A null mode means the view did not start one, so the swipe handler in second is
                // closed instead.
                if (mode == null) {
                    (this.second as ImeSwipeHandler).close()
                }
            }
            // Same steps as branch 0, but for a PeriodQueue receiver, using PeriodRef and
            // PeriodSlot, resolveCurrentItem and the PlayerImpl timeline.
            5 -> {
                val periodQueue = this.receiver as PeriodQueue
                val periods = (this.first as com.google.common.collect.G_2).g()
                val analytics = periodQueue.analytics
                val player = analytics.player
                val queueTracker = analytics.queueTracker
                queueTracker.queue = com.google.common.collect.J_2.q(periods)
                if (!periods.isEmpty()) {
                    queueTracker.playingPeriod = periods.get(0) as PeriodRef?
                    queueTracker.readingPeriod = this.second as PeriodRef
                }
                if ((queueTracker.currentPeriod as PeriodRef?) == null) {
                    queueTracker.currentPeriod = TaggedHolder.resolveCurrentItem(
                        player,
                        queueTracker.queue as com.google.common.collect.J_2?,
                        queueTracker.playingPeriod as PeriodRef?,
                        queueTracker.period as PeriodSlot?
                    )
                }
                queueTracker.refreshTimelines((player as PlayerImpl).currentTimeline())
            }
            6 -> {
                val intent = this.first as Intent?
                val completion = this.second as CompletionSignal
                val intentHandler = this.receiver as IntentHandler
                // The completion signal is completed in finally, so a waiter is released even when
                // handle throws; the exception still leaves run.
                try {
                    intentHandler.handle(intent)
                } finally {
                    completion.complete(null)
                }
            }
            7 -> {
                val releaseListener = this.second as AudioReleaseListener?
                val handler = this.first as Handler
                val audioTrack = this.receiver as AudioTrack
                // Flush comes before release; the finally block still runs if either call throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // Posts the listener notification only while the handler's looper thread is
                    // alive, since a task posted to a dead looper would never run.
                    if (handler.looper.thread.isAlive) {
                        handler.post(HolderTask(releaseListener, 23))
                    }
                    // The shared pending-release count is decremented under the lock. For example,
                    // with two releases pending, the first task leaves 1 and the executor keeps
                    // running, while the second reaches 0, shuts the executor down and clears it
                    // to null.
                    synchronized(AudioTrackReleaser.releaseLock) {
                        if (--AudioTrackReleaser.pendingReleases == 0) {
                            val executorService: ExecutorService = AudioTrackReleaser.releaseExecutor
                            executorService.shutdown()
                            AudioTrackReleaser.releaseExecutor = null
                        }
                    }
                }
            }
            8 -> {
                val syncHolder = this.receiver as SurfaceSyncHolder
                val rootSurfaceControl: AttachedSurfaceControl? = (this.first as SurfaceView).rootSurfaceControl
                // With no root surface control, for instance when the view is not attached,
                // nothing here runs, including the task in second.
                if (rootSurfaceControl != null) {
                    val syncGroup: SurfaceSyncGroup = SurfaceSyncCompat.newSyncGroup()
                    // The group is stored on the holder before the root control is added.
                    // checkState then requires add to return true before the task in second runs
                    // and the empty transaction is applied on draw.
                    syncHolder.syncGroup = syncGroup
                    Checks.checkState(syncGroup.add(rootSurfaceControl, SurfaceAction(1)))
                    (this.second as HolderTask).run()
                    SurfaceTransactions.applyOnDraw(rootSurfaceControl, SurfaceControl.Transaction())
                }
            }
            9 -> {
                val scheduler = this.receiver as RetryScheduler
                val item = this.first as PendingItem
                // Each run of this task uses up one attempt before processing; an item at 3 is
                // processed with 2 remaining.
                item.remaining--
                scheduler.process(item, this.second as ItemCallback?)
            }
            10 -> {
                val sink = this.second as StreamSink
                BaseVoiceStreamingProvider.a(this.receiver as BaseVoiceStreamingProvider, this.first as InputStream, sink)
            }
            11 -> {
                DeviceCommManager.a(this.receiver as DeviceCommManager.RequestCallback?, this.first as Request?, this.second)
            }
            12 -> {
                (this.receiver as DeviceCommManager).a(this.first as Request?, this.second as DeviceCommManager.RequestCallback?)
            }
            13 -> {
                FileLoggingTree.c(this.receiver as FileLoggingTree, this.first as String, this.second as String)
            }
            14 -> {
                (this.receiver as BluetoothBle).a(this.first as BluetoothDevice?, this.second as BleCharacteristic?)
            }
            15 -> {
                RcspOpImpl.a(this.receiver as RcspCommandCallback?, this.first as BluetoothDevice?, this.second as BaseError?)
            }
            16 -> {
                (this.receiver as DataHandler).b(this.first as SendDataInfo?, this.second as BaseError?)
            }
            17 -> {
                (this.receiver as DeviceReConnectManager).a(this.first as HistoryBluetoothDevice?, this.second as BaseError?)
            }
            18 -> {
                RcspDataHandler.a(this.receiver as CommandCallback?, this.first as SendDataInfo?, this.second as RcspCommandCallback?)
            }
            19 -> {
                com.jieli.jl_bt_ota.impl.v_2.j(
                    this.receiver as com.jieli.jl_bt_ota.impl.v_2?,
                    this.first as File?,
                    this.second as BluetoothDevice?
                )
            }
            20 -> {
                RcspAuth.a(this.receiver as RcspAuth?, this.first as BluetoothDevice?, this.second as com.jieli.jl_bt_ota.impl.x_2?)
            }
            21 -> {
                val periodRef = this.receiver as WindowPeriodRef
                // The event is dispatched with the index and key read from the period reference,
                // plus the load data in second.
                val index = periodRef.index
                (this.first as Event).dispatch(index, periodRef.key, this.second as LoadData?)
            }
            22 -> {
                SessionManager.b(this.receiver as SessionManager?, this.first as Context?, this.second as SessionDetails?)
            }
            23 -> {
                val fontLoadRequest = this.receiver as FontLoadRequest
                val callback = this.first as LoadCallback
                val threadPoolExecutor = this.second as ThreadPoolExecutor
                try {
                    val configHolder = FontConfigs.create(fontLoadRequest.context)
                    // A missing config is turned into an exception, so it takes the same failure
                    // path as any other error below.
                    if (configHolder == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = configHolder.loader as FontMetadataLoader
                    // The executor is set under the loader's own lock, so code that synchronizes
                    // on that lock sees the new value.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor
                    }
                    (configHolder.loader as MetadataLoader).load(LoadCallbackAdapter(callback, threadPoolExecutor))
                } catch (e: Throwable) {
                    // On any failure the callback is told and the executor from second is shut
                    // down. On success the executor stays running for use by the
                    // LoadCallbackAdapter.
                    callback.onFailed(e)
                    threadPoolExecutor.shutdown()
                }
            }
            // This branch and the next two differ only in the setter: a gauge, trace or
            // network-request metric is wrapped in a new PerfMetric builder and enqueued with the
            // process state from second.
            24 -> {
                val transport = this.receiver as MetricTransport
                transport.enqueue(PerfMetric.newBuilder().setGaugeMetric(this.first as GaugeMetric), this.second as ApplicationProcessState?)
            }
            25 -> {
                val transport = this.receiver as MetricTransport
                transport.enqueue(PerfMetric.newBuilder().setTraceMetric(this.first as TraceMetric), this.second as ApplicationProcessState?)
            }
            26 -> {
                val transport = this.receiver as MetricTransport
                transport.enqueue(PerfMetric.newBuilder().setNetworkRequestMetric(this.first as NetworkRequestMetric), this.second as ApplicationProcessState?)
            }
            27 -> {
                GattOperationExecutionerInternal.g(
                    this.receiver as GattOperationExecutionerInternal,
                    this.first as (BluetoothGatt) -> Unit,
                    this.second as BluetoothGatt
                )
            }
            // Logs a personalization assignment for the key in first, at most once for each change
            // of choice id for that key.
            28 -> {
                val key = this.first as String?
                val configValues = this.second as ConfigValues
                val listener = this.receiver as ConfigActivationListener
                val state = listener.state
                val connector = (state.analyticsProvider as LazyProvider).get() as AnalyticsConnector?
                if (connector == null || configValues.metadata.length() < 1) return
                if (configValues.configs.length() < 1) return
                // Missing metadata for this key, or an empty choiceId, also ends the branch
                // silently.
                val armMetadata = configValues.metadata.optJSONObject(key)
                if (armMetadata == null) return
                val choiceId = armMetadata.optString("choiceId")
                if (choiceId.isEmpty()) return
                @Suppress("UNCHECKED_CAST")
                val lastChoices = state.lastChoices as MutableMap<String?, String?>
                // Check and put happen under the map's lock, so two concurrent runs with the same
                // key and choice log once. For example, if the map holds key to A, choice A
                // returns here, while choice B replaces it and goes on to log.
                synchronized(lastChoices) {
                    if (choiceId == lastChoices.get(key)) return
                    lastChoices.put(key, choiceId)
                }
                val bundle = Bundle()
                bundle.putString("arm_key", key)
                bundle.putString("arm_value", configValues.configs.optString(key))
                bundle.putString("personalization_id", armMetadata.optString("personalizationId"))
                // Falls back to -1 when the metadata has no armIndex.
                bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1))
                bundle.putString("group", armMetadata.optString("group"))
                connector.logEvent("fp", "personalization_assignment", bundle)
                // A second event carries only the choice id, under _fpid.
                val fpcBundle = Bundle()
                fpcBundle.putString("_fpid", choiceId)
                connector.logEvent("fp", "_fpc", fpcBundle)

                return
            }
            else -> {
                // Builds an error with a fixed code and copies the action's info into it. The
                // error is relayed through the cache holder only when second is non-null, and is
                // always reported to the session's callback.
                val startupHolder = this.receiver as StartupHolder
                val error = Errors.build(12290)
                val action = this.first as ActionLambda
                error.info = action.info
                val cacheHolder = this.second as CacheHolder?
                if (cacheHolder != null) {
                    (cacheHolder as ErrorRelay).dispatchError(error)
                }
                val session = startupHolder.session
                (session.impl as com.jieli.jl_bt_ota.impl.v_2).errorEventCallback(error)
            }
        }
    }
}
