/*
 * Gathers many unrelated callbacks in one class, where a target object and a kind number fixed at
 * construction decide which cast and call each interface method makes. invoke, onComplete, apply
 * and consume branch on kind, while score, onSuccess and then ignore it. A kind that no branch
 * names falls to that method's else case, so target must have the type that else case expects.
 */
package app.core3

import android.os.Bundle
import android.util.Log
import androidx.media3.common.PlaybackException
import app.common.ServiceController
import app.core.ActionCallback
import app.media.analytics.EventTime
import app.media.analytics.PlaybackStatsTracker
import app.media.audio.AudioStateHolder
import app.media.captions.CaptionReader
import app.media.captions.SampleOutput
import app.media.codec.CodecCandidate
import app.media.codec.Scorer
import app.media.data.ByteReader
import app.media.data.TimedDataConsumer
import app.media.load.LoadEvent
import app.media.load.LoadInfo
import app.media.playback.DecodeCounters
import app.media.playback.PlaybackComponent
import app.media.player.CommandFallback
import app.media.player.PlayerAttributes
import app.adapter.PlayerListener
import app.media.player.PlayerParameters
import app.holder2.SwitchableHolder
import app.core.MediaSourceHolder
import app.media.text.TextGroup
import app.media.util.ListenerEvent
import app.messaging.TopicTask
import app.messaging.TopicsSyncer
import app.rpc.RpcUiCallback
import app.rpc.RpcUiMapper
import app.rx.mappers.Mapper2
import app.scan.ScanStepFunction2
import app.sheets.SheetState
import app.tasks.AsyncResult
import app.tasks.CompleteListener
import app.tasks.SuccessListener
import app.tasks.TaskContinuation
import app.voice.StreamMapper
import com.rentenia.sdk.android.api.ui.data.rpc.RpcUiRequestDataProvider
import com.rentenia.sdk.android.api.voice.data.streaming.BaseVoiceStreamingProvider
import com.rentenia.sdk.android.api.voice.feature.domain.dataChain.VoiceControlDataChain
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.common.base.Function
import com.google.common.collect.d0_2
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import org.reactivestreams.Publisher

// One class for many callbacks; kind selects the behaviour of each method.
class MultiCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    Mapper2, Function<Any?, Any?>, ListenerEvent, TimedDataConsumer, SuccessListener, TaskContinuation, CompleteListener, Scorer {

    /**
     * Drops eventTime and keeps only target and kind.
     */
    constructor(eventTime: EventTime, target: Any?, kind: Int) : this(target, kind)
    /**
     * Keeps only loadInfo, as target with kind 21, and drops the other arguments. invoke handles
     * kind 21 in its else branch by copying the load's data type into the tracker.
     */
    constructor(eventTime: EventTime, loadEvent: LoadEvent, loadInfo: LoadInfo, error: IOException, canceled: Boolean) : this(loadInfo, 21)

    override fun invoke(listener: Any?) {
        // Kinds 7 to 13 forward target to a PlayerListener method, and 19 and 20 update a
        // PlaybackStatsTracker. Every other kind expects a tracker and a LoadInfo.
        when (kind) {
            7 -> (listener as PlayerListener).onActionCallback(target as ActionCallback)
            8 -> (listener as PlayerListener).onAttributesChanged(target as PlayerAttributes)
            9 -> (listener as PlayerListener).onParametersChanged(target as PlayerParameters)
            10 -> (listener as PlayerListener).onTextGroup(target as TextGroup)
            11 -> (listener as PlayerListener).onActionCallback((target as PlaybackComponent).player.actionCallback)
            12 -> (listener as PlayerListener).onCommandFallback(target as CommandFallback)
            13 -> (listener as PlayerListener).onListChanged(target as d0_2<*>)
            19 -> (listener as PlaybackStatsTracker).playbackError = target as PlaybackException
            20 -> {
                // Adds this decode batch to the running totals; for example, droppedTotal 3 with
                // droppedCount 2 becomes 5.
                val tracker = listener as PlaybackStatsTracker
                val droppedTotal = tracker.droppedTotal
                val counters = target as DecodeCounters
                tracker.droppedTotal = droppedTotal + counters.droppedCount
                tracker.skippedTotal += counters.skippedCount
            }
            else -> {
                val tracker = listener as PlaybackStatsTracker
                tracker.lastDataType = (target as LoadInfo).dataType
            }
        }
    }

    override fun onComplete(task: AsyncResult) {
        // cancel(false) does not interrupt a scheduled task that is already running.
        when (kind) {
            17 -> (target as TopicTask).completion.setResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Returns 1 when the codec supports the format and 0 when it does not.
     */
    override fun score(candidate: Any?): Int {
        val format = target as MediaSourceHolder
        val codec = candidate as CodecCandidate
        var i = -1
        try {
            i = if (codec.supports(format)) 1 else 0
        } catch (unused: MediaCodecUtil.DecoderQueryException) {
            // A failed query keeps the score at -1.
        }
        return i
    }

    override fun onSuccess(result: Any?) {
        val firebaseMessaging = target as FirebaseMessaging
        val syncer = result as TopicsSyncer
        // A sync starts only when the call through firebaseMessaging.e returns true and the store
        // has a pending operation. syncRunning is read under the syncer's lock, so no sync is
        // requested while it reports one running.
        if (firebaseMessaging.e.q() && syncer.store.nextOperation() != null) {
            val syncRunning = synchronized(syncer) {
                syncer.syncRunning
            }
            if (!syncRunning) {
                syncer.syncWithDelay(0L)
            }
        }
    }

    override fun apply(input: Any?): Any? {
        // Kind 0 returns the Publisher built by RetryWithDelay, and kind 3 only casts input to
        // SheetState. Kinds 22 to 24 and 27 to 28 hand input to the RPC or voice stream helpers,
        // and all others, 25 and 26 among them, run the voice step function.
        return when (kind) {
            0 -> (target as RetryWithDelay).invoke(input) as Publisher<*>
            3 -> input as SheetState?
            22 -> RpcUiRequestDataProvider.mapResponse(target as RpcUiMapper, input)
            23 -> RpcUiRequestDataProvider.mapRequest(target as RpcUiCallback, input)
            24 -> RpcUiRequestDataProvider.mapUpdate(target as RpcUiMapper, input)
            27 -> BaseVoiceStreamingProvider.mapStreamData(target as StreamMapper, input)
            28 -> BaseVoiceStreamingProvider.mapStreamState(target as StreamMapper, input)
            else -> VoiceControlDataChain.applyStep(target as ScanStepFunction2, input)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun consume(timeUs: Long, data: ByteReader) {
        // Kind 5 passes an AudioStateHolder's outputs to consume, while other kinds pass a
        // SwitchableHolder's outputs to consumeCcData.
        when (kind) {
            5 -> CaptionReader.consume(timeUs, data, (target as AudioStateHolder).outputs as Array<SampleOutput>)
            else -> CaptionReader.consumeCcData(timeUs, data, (target as SwitchableHolder).outputs as Array<SampleOutput>)
        }
    }

    override fun then(task: AsyncResult): Any? {
        // The checks run under task.lock, so the complete, canceled, exception and result fields
        // are read together. A canceled task throws CancellationException before any stored
        // exception is looked at.
        val result = synchronized(task.lock) {
            ServiceController.checkState("Task is not yet complete", task.complete)
            if (task.canceled) {
                throw CancellationException("Task is already canceled.")
            }
            // An IOException is rethrown unchanged and any other exception is wrapped in
            // RuntimeExecutionException, so callers see I/O failures with their own type.
            if (IOException::class.java.isInstance(task.exception)) {
                throw IOException::class.java.cast(task.exception)
            }
            val exception = task.exception
            if (exception != null) {
                throw RuntimeExecutionException(exception)
            }
            task.result
        }
        val bundle = result as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        } else {
            // registration_id is returned if present, otherwise unregistered; the error key is
            // read only when both are missing.
            var string = bundle.getString("registration_id")
            if (string == null) {
                string = bundle.getString("unregistered")
                if (string == null) {
                    val error = bundle.getString("error")
                    // Because the literal comes first, a null error gives false here and reaches
                    // the next branch, which logs the whole bundle and throws
                    // SERVICE_NOT_AVAILABLE. Any other error text becomes the IOException message.
                    if ("RST".equals(error)) {
                        throw IOException("INSTANCE_ID_RESET")
                    } else if (error == null) {
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    } else {
                        throw IOException(error)
                    }
                }
            }
            return string
        }
    }

}
