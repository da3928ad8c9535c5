/*
 * Splits the packets of a stream source into one stream per SSRC. The source connects before its
 * packets are read on a new thread, and handling then moves to the single scheduler. A packet with
 * an unseen SSRC creates an RtpStream and announces it through the discovery subject. Each stream
 * keeps its last packets in a buffer until its data is first subscribed, then passes packets on
 * live. Discovery and each stream's data merge in the source's terminal event, so they complete or
 * fail along with it.
 */
package com.rentenia.sdk.android.rtp

import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.rtp.mapper.RtpDataMapper
import com.rentenia.sdk.android.udc.contract.StreamSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.scheduling2.AppSchedulers
import app.scheduling2.SchedulerProvider
import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap

/**
 * Every use of schedulers casts it to AppSchedulers, so any other SchedulerProvider throws
 * ClassCastException on first use. maxStreamPacketBufferSize caps how many packets each stream
 * holds before it is subscribed.
 */
class RtpSession constructor(private val source: StreamSource<RtpPacket>, private val schedulers: SchedulerProvider, private val maxStreamPacketBufferSize: Int = 1024) : Closeable {

    /**
     * Keyed by SSRC, which is also each RtpStream's sid; doFinally on sourceObservable empties it
     * when the source ends or is disposed.
     */
    private val streams = ConcurrentHashMap<Int, RtpStream>()
    private val streamDiscoverySubject = PublishSubject.create<RtpStream>().toSerialized()
    /**
     * share() gives the session, the discovery observable and every stream a single upstream
     * subscription to the source.
     */
    private val sourceObservable = Completable.fromCallable { source.connect() }
        .andThen(source.packets())
        .doOnSubscribe { start() }
        .doFinally { streams.clear() }
        .subscribeOn((schedulers as AppSchedulers).newThreadScheduler)
        .observeOn((schedulers as AppSchedulers).singleScheduler)
        .share()

    private var sessionDisposable: Disposable? = null

    private fun processPacket(packet: RtpPacket) {
        // The stream is registered on the calling thread, so the scheduled block below can look it
        // up by SSRC.
        if (streams.keys.contains(packet.header.ssrc).not()) {
            val rtpStream = RtpStream(packet.header.ssrc)
            streams.put(rtpStream.sid, rtpStream)
            streamDiscoverySubject.onNext(rtpStream)
        }
        (schedulers as AppSchedulers).singleScheduler.scheduleDirect {
            // Once a stream has been subscribed, packets go out live; until then they are buffered
            if (streams[packet.header.ssrc]?.hasEverBeenSubscribed == true) {
                // Completing the buffer ends the startWith prefix in dataObservable, which then
                // moves on to the live publisher.
                streams[packet.header.ssrc]?.let { it.bufferedPublisher.onComplete() }
                streams[packet.header.ssrc]?.let { it.publisher.onNext(packet) }
            } else {
                val bufferedPublisher = streams[packet.header.ssrc]?.bufferedPublisher!!
                val source = bufferedPublisher.value!!
                // Keeps only the newest packets: with a cap of 1024 and 1024 already held, adding
                // one drops the oldest, leaving 1024.
                bufferedPublisher.onNext((source + packet).takeLast(maxStreamPacketBufferSize))
            }
        }
    }

    private fun start() {
        // The disposable is kept on the session; source errors are only logged here and are not
        // rethrown.
        sessionDisposable = sourceObservable.subscribe(
            { packet: RtpPacket? ->
                processPacket(packet!!)
            },
            { e ->
                SdkLog.e("RTP session, error reading source $e")
            }) { SdkLog.d("RTP stream complete") }
    }

    override fun close() {
        source.close()
    }

    /**
     * A live key view of the concurrent map, so later additions and clears show through it.
     */
    val activeStreams: Set<Int>
        get() = streams.keys

    /**
     * distinct drops repeats by RtpStream equality, that is by sid.
     */
    internal fun observeAvailableStreams(): Observable<RtpStream> {
        return streamDiscoverySubject
            .materialize()
            .mergeWith(sourceObservable.ignoreElements().toObservable<Notification<RtpStream>>())
            .dematerialize { it }
            .subscribeOn((schedulers as AppSchedulers).ioScheduler)
            .observeOn((schedulers as AppSchedulers).singleScheduler)
            .distinct()
    }

    // The doOnSubscribe step of sourceObservable and the packet callback of start, as static calls
    // (see RtpSessionFunction).
    companion object {
        /** The final step of the session's packets: forgets its streams. */
        @JvmStatic
        fun clearStreamsLambda(session: RtpSession) = session.streams.clear()

        /** The final step of a stream's packets: completes its buffered publisher. */
        @JvmStatic
        fun completeBufferedPublisher(stream: RtpStream) = stream.bufferedPublisher.onComplete()

        @JvmStatic
        fun openSession(session: RtpSession) {
            session.start()
        }

        @JvmStatic
        fun handlePacket(session: RtpSession, packet: RtpPacket) {
            session.processPacket(packet)
        }

        // start's error callback and RtpStream's replay of the buffered packets, as static calls
        // (see StaticDispatchFunction).
        @JvmStatic
        fun onStartError(e: Throwable): Any {
            SdkLog.e("RTP session, error reading source $e")
            // Unit is returned as Any so the call fits where a value is required.
            return Unit
        }

        @JvmStatic
        fun fromList(list: List<RtpPacket>): Observable<RtpPacket> = Observable.fromIterable(list)

        /** DispatchingFunction kind 17: the packet-list step of a stream. */
        @JvmStatic
        fun flattenList(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)
    }

    inner class RtpStream(val sid: Int) {
        /**
         * Read by processPacket to choose between buffering and live delivery; it is never reset
         * once set.
         */
        var hasEverBeenSubscribed: Boolean = false
        val publisher = PublishSubject.create<RtpPacket>()!!
        /**
         * Holds the whole buffered list as a single value, starting empty so processPacket's
         * value!! has a list to append to.
         */
        val bufferedPublisher = BehaviorSubject.createDefault<List<RtpPacket>>(emptyList())

        private val rtpDataMapper: RtpDataMapper =
            RtpDataMapper()

        /**
         * Replays the buffered packets first, then live ones, each mapped to RtpData; the merge
         * ends this stream when the source ends.
         */
        private val dataObservable: Observable<RtpData> = publisher
            .startWith(bufferedPublisher.flatMap { list -> Observable.fromIterable(list) })
            .map(rtpDataMapper::map)
            .doOnSubscribe { hasEverBeenSubscribed = true }
            .doFinally { bufferedPublisher.onComplete() }
            .materialize()
            .mergeWith(sourceObservable.ignoreElements().toObservable<Notification<RtpData>>())
            .dematerialize { it }
            .share()

        fun observeData(): Observable<RtpData> {
            // Each caller gets its own observeOn over the one shared upstream.
            return dataObservable.observeOn((schedulers as AppSchedulers).newThreadScheduler)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as RtpStream

            // Equality rests on sid alone, matching hashCode, so two streams with the same SSRC
            // compare equal.
            if (sid != other.sid) return false

            return true
        }

        override fun hashCode(): Int {
            return sid
        }
    }
}
