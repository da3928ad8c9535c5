/*
 * Hands out string handles over shared data streams: open() reuses the stream of an existing
 * descriptor with the same channel and source, or starts a new one through the controller, and a
 * handle must then be started before observe() or observeAsPcm() accept it. Three concurrent maps
 * hold the shared state: opened handle to descriptor, descriptor to its started handles, and
 * handle to a completion subject that stop() and close() signal to end that handle's observable.
 * close() stops the controller stream and closes both providers once it leaves a descriptor's
 * handle set empty. A provider error drops every started handle of its descriptor.
 */
package com.rentenia.sdk.android.udc.impl

import io.reactivex.rxjava3.subjects.PublishSubject as d_2
import androidx.annotation.VisibleForTesting
import app.rx.completableLogged
import app.rx.observableLogged
import app.rx.singleLogged
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.annotations.ExperimentalApi
import com.rentenia.sdk.android.api.external.DataChainApi
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.udc.StreamData
import com.rentenia.sdk.android.api.model.udc.DataStreamState
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.annotation.PCM
import com.rentenia.sdk.android.transport.annotation.RTP
import com.rentenia.sdk.android.udc.contract.IStreamControllerApi
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi
import com.rentenia.sdk.android.udc.contract.StreamDescriptor
import com.rentenia.sdk.android.udc.contract.StreamNotOpenedException
import com.rentenia.sdk.android.udc.contract.StreamNotStartedException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.random.Random
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2
import io.reactivex.rxjava3.core.Single as C_2

/**
 * Data chain implementation.
 */
internal class DataChainApiImpl @Inject constructor(
        private val controller: IStreamControllerApi,
        @RTP private val rtpStreamProvider: IStreamProviderApi<StreamData>,
        @PCM private val pcmStreamProvider: IStreamProviderApi<ByteArray>,
        private val schedulers: SchedulerProvider
) : DataChainApi {
    /**
     * Descriptor to the handles started on it. A handle is added by start(), or at once when
     * open() reuses a descriptor, and removed by stop(), close() or a stream error.
     */
    @VisibleForTesting
    internal val activeStreams: ConcurrentHashMap<StreamDescriptor, MutableSet<String>> = ConcurrentHashMap()
    /**
     * Every opened handle to its descriptor. containsKey on this map is the check behind
     * StreamNotOpenedException in each handle method.
     */
    @VisibleForTesting
    internal val activeDescriptors = ConcurrentHashMap<String, StreamDescriptor>()
    /**
     * Per-handle PublishSubject. An onNext from stop() or close() completes the handle's
     * observable, but only for subscribers already attached, since it does not replay.
     */
    @VisibleForTesting
    internal val completionSubjects = ConcurrentHashMap<String, d_2<Unit>>()

    /**
     * Cache for getChannelsList, filled by the first non-empty controller result and not cleared
     * in this class.
     */
    private val availableChannels = mutableListOf<ConnectionService>()
    /**
     * Counters keyed by fully qualified caller class for getHandle, so numbering starts at 1 for
     * each class.
     */
    private val counters = ConcurrentHashMap<String, AtomicInteger>()

    override val defaultSource: String
        get() = "audio_tx"

    /**
     * Removes every handle in the descriptor's started set from activeDescriptors, then the set
     * itself, so later calls with those handles fail with StreamNotOpenedException. Their
     * completion subjects are left in place.
     */
    private fun closeAllHandlesOnStreamError(descriptor: StreamDescriptor) {
        activeStreams[descriptor]?.forEach {
            activeDescriptors.remove(it)
        }
        activeStreams.remove(descriptor)
    }

    /**
     * Closes both providers whatever the framing, then forgets the descriptor. close() runs it
     * only after controller.stop completes.
     */
    internal fun closeStreamProviders(descriptor: StreamDescriptor) {
        rtpStreamProvider.close(descriptor)
        pcmStreamProvider.close(descriptor)
        activeStreams.remove(descriptor)
    }

    /**
     * Picks a random session id that no active descriptor uses yet.
     */
    private fun generateSid(): Int {
        var id: Int
        do {
            // The bound is exclusive, so ids run from 0 to Int.MAX_VALUE - 1. Only descriptors
            // that still have an opened handle are checked, and each retry rescans them all.
            id = Random.nextInt(Int.MAX_VALUE)
        } while (activeDescriptors.values.any { it.sid == id })
        return id
    }

    // Names the handle after the calling class, with a per-class counter.
    private fun getHandle(): String {
        // The class at stack frame index 5 names the handle. For a caller class com.example.Foo,
        // the third handle is "Foo@3".
        val element = Thread.currentThread().stackTrace[5]
        val number = counters
                .computeIfAbsent(element.className) { AtomicInteger(0) }
                .incrementAndGet()

        return "${element.className.substringAfterLast('.')}@$number"
    }

    override fun close(handle: String): b_2 {
        // The map updates below happen when close() is called, not when the returned Completable
        // is subscribed. The subject is signalled first, so open observables complete before the
        // handle is forgotten.
        return if (activeDescriptors.containsKey(handle)) {
            val descriptor = activeDescriptors[handle]!!
            completionSubjects[handle]?.onNext(Unit)

            completionSubjects.remove(handle)
            activeDescriptors.remove(handle)
            activeStreams[descriptor]?.remove(handle)

            // Example: with A and B started on one descriptor, closing A leaves {B} and just
            // completes; closing B then leaves {} and stops the stream. A handle that was opened
            // but never started also empties the set and stops it.
            val completionSingle = if (activeStreams[descriptor] != null &&
                    activeStreams[descriptor]!!.isEmpty()) {
                SdkLog.d("All handles closed, stopping stream")

                // The providers are closed only after the controller stop succeeds; if it fails,
                // they stay open.
                controller.stop(descriptor.sid)
                        .doOnComplete {
                            closeStreamProviders(descriptor)
                        }
            } else {
                SdkLog.d("Closing $handle, handles left ${activeStreams[descriptor]}")

                b_2.complete()
            }

            completionSingle.completableLogged(schedulers, "close")
        } else {
            b_2.error(MsdkException(errorCodeSpecifier = StreamNotOpenedException))
        }
    }

    override fun getChannelsList(): C_2<List<ConnectionService>> {
        // An empty controller result leaves the cache empty, so the next call asks the controller
        // again. A cached list is returned as a copy.
        if (availableChannels.isEmpty()) {
            return controller.listChannels()
                    .doOnSuccess { list: List<ConnectionService> -> availableChannels.addAll(list) }
                    .singleLogged(schedulers, "getChannelsList")
        } else {
            return C_2.just(availableChannels.toList()).singleLogged(schedulers, "getChannelsList")
        }
    }

    override fun getState(handle: String): C_2<DataStreamState> {
        return if (activeDescriptors.containsKey(handle)) {
            val descriptor = activeDescriptors[handle]!!
            // Handles sharing a descriptor share one sid, so they report the same state.
            controller.getState(descriptor.sid)
                    .singleLogged(schedulers, "getState")
        } else {
            C_2.error(MsdkException(errorCodeSpecifier = StreamNotOpenedException))
        }
    }

    /*
     * The stream data is materialized and merged with the handle's completion subject, so a
     * stop() or close() on the handle completes the returned observable.
     */
    override fun observe(handle: String): p_2<StreamData> {
        if (activeDescriptors.containsKey(handle)) {
            val descriptor = activeDescriptors[handle]!!
            val handles = activeStreams[descriptor]!!

            // A handle that was opened but not started, or has been stopped, gets
            // StreamNotStartedException.
            return if (handles.contains(handle)) {
                if (descriptor.useRtpFraming) {
                    // doOnError sits before materialize, so a provider error clears the
                    // descriptor's handles before it becomes a notification. The subject's signal
                    // is turned into an onComplete notification, and dematerialize ends the merged
                    // stream on whichever terminal notification comes first.
                    rtpStreamProvider.observe(descriptor)
                            .subscribeOn(schedulers.ioScheduler)
                            .observeOn(schedulers.ioScheduler)
                            .doOnError { closeAllHandlesOnStreamError(descriptor) }
                            .materialize()
                            .mergeWith(completionSubjects[handle]!!.flatMap { p_2.empty<StreamData>().materialize() })
                            .dematerialize { it }
                } else {
                    // PCM bytes are wrapped as StreamData carrying the array and its size, so both
                    // branches emit the same type.
                    pcmStreamProvider.observe(descriptor)
                            .subscribeOn(schedulers.ioScheduler)
                            .observeOn(schedulers.ioScheduler)
                            .map { bytes -> StreamData(bytes, false, 1, bytes.size, -1) }
                            .doOnError { closeAllHandlesOnStreamError(descriptor) }
                            .materialize()
                            .mergeWith(completionSubjects[handle]!!.flatMap { p_2.empty<StreamData>().materialize() })
                            .dematerialize { it }
                }
            } else {
                p_2.error(MsdkException(errorCodeSpecifier = StreamNotStartedException))
            }
        } else {
            return p_2.error(MsdkException(errorCodeSpecifier = StreamNotOpenedException))
        }
    }

    override fun observeAsPcm(handle: String): p_2<ByteArray> {
        if (activeDescriptors.containsKey(handle)) {
            val descriptor = activeDescriptors[handle]!!
            val handles = activeStreams[descriptor]!!

            return if (handles.contains(handle)) {
                // Emits raw PCM from the provider whatever the descriptor's framing. The handle's
                // subject ends it the same way as in observe().
                pcmStreamProvider.observe(descriptor)
                        .subscribeOn(schedulers.ioScheduler)
                        .observeOn(schedulers.ioScheduler)
                        .doOnError { closeAllHandlesOnStreamError(descriptor) }
                        .materialize()
                        .mergeWith(completionSubjects[handle]!!.flatMap { p_2.empty<ByteArray>().materialize() })
                        .dematerialize { it }
            } else {
                p_2.error(MsdkException(errorCodeSpecifier = StreamNotStartedException))
            }
        } else {
            return p_2.error(MsdkException(errorCodeSpecifier = StreamNotOpenedException))
        }
    }

    @ExperimentalApi
    override fun observeStreamState(): p_2<DataStreamState> {
        // Not tied to any handle or descriptor; the argument goes to the controller as is.
        return controller.subscribe(0)
                .observableLogged(schedulers, "observeStreamState")
    }

    override fun open(
            channel: ConnectionService,
            source: String,
            useFraming: Boolean
    ): C_2<String> {
        // Reuse is keyed on channel and source only. A later open with different useFraming gets
        // the first stream's framing.
        val streamDescriptor = activeStreams.keys.firstOrNull {
            it.channel == channel &&
                    it.source == source
        }

        val result = if (streamDescriptor != null) {
            val handle = getHandle()
            SdkLog.d("Stream descriptor != null, new handle = $handle")

            // A reused handle joins the started set at once, so it can be observed without
            // start(), and no controller call is made.
            activeDescriptors[handle] = streamDescriptor
            completionSubjects[handle] = d_2.create<Unit>()

            activeStreams[streamDescriptor]?.add(handle)

            C_2.just(handle)
        } else {
            // useFraming sets both PPP and RTP framing.
            val descriptor = StreamDescriptor(
                    sid = generateSid(),
                    source = source,
                    channel = channel,
                    usePppFraming = useFraming,
                    useRtpFraming = useFraming
            )

            val handle = getHandle()
            SdkLog.d("Stream descriptor == null, new handle = $handle")
            // The maps are filled before the controller start runs. The new handle is not in the
            // empty started set yet, so start() is needed before observe().
            activeDescriptors[handle] = descriptor

            activeStreams[descriptor] = mutableSetOf()
            completionSubjects[handle] = d_2.create<Unit>()

            // The handle is emitted only after the controller start completes; a start error
            // reaches the caller as the Single's error.
            controller.start(
                    sid = descriptor.sid,
                    source = descriptor.source,
                    channel = descriptor.channel,
                    usePppFraming = descriptor.usePppFraming,
                    useRtpFraming = descriptor.useRtpFraming
            ).andThen(C_2.just(handle))
                    .singleLogged(schedulers, "start")
        }

        return result
    }

    override fun start(handle: String): b_2 {
        return if (activeDescriptors.containsKey(handle)) {
            val descriptor = activeDescriptors[handle]!!

            // Adding twice has no effect, because the set ignores duplicates. No controller call
            // is made, since the stream already runs from open().
            activeStreams[descriptor]!!.add(handle)
            b_2.complete()
        } else {
            b_2.error(MsdkException(errorCodeSpecifier = StreamNotOpenedException))
        }
    }

    override fun stop(handle: String): b_2 {
        return if (activeDescriptors.containsKey(handle)) {
            val descriptor = activeDescriptors[handle]!!

            // remove returns false for a handle that is not started, so a second stop() does not
            // signal the subject again. The handle stays opened, and the controller keeps running
            // even if the set becomes empty.
            if (activeStreams[descriptor]!!.remove(handle)) {
                completionSubjects[handle]!!.onNext(Unit)
            }

            b_2.complete()
        } else {
            b_2.error(MsdkException(errorCodeSpecifier = StreamNotOpenedException))
        }
    }

    /** The doOnError step of the stream calls, as a static call (see StreamErrorHandler). */
    companion object {
        /**
         * Delegates to the private instance method, taking the instance as a parameter.
         */
        @JvmStatic
        fun closeAllHandlesOnStreamError(impl: DataChainApiImpl, descriptor: StreamDescriptor) =
            impl.closeAllHandlesOnStreamError(descriptor)

        /** getHandle's counter factory and observeAsPcm's completion step, as static calls (see StaticDispatchFunction). */
        @JvmStatic
        fun newCounter(className: String): AtomicInteger = AtomicInteger(0)

        /**
         * The argument is ignored. The result emits a single onComplete notification, the same as
         * the lambdas used with the completion subjects above.
         */
        @JvmStatic
        fun emptyPcmNotification(unit: Unit): p_2<io.reactivex.rxjava3.core.Notification<ByteArray>> =
            p_2.empty<ByteArray>().materialize()
    }
}
