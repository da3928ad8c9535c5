/*
 * Adapts a vendor LE Audio device control to the Bravonix data provider interface, turning its
 * callback-based commands into RxJava Completables and Observables. A single global listener
 * receives unsolicited device messages (discovered sources, subgroups, BIG sync, BIS termination).
 * It updates the address-keyed caches and pushes events through PublishSubjects, which the scan,
 * subgroup, start and active-broadcast streams subscribe to. Starting a broadcast chains select,
 * optional code entry and play, and the play step finishes only when the global listener later
 * sees BIG_SYNC or BIS_TERMINATED. The selected source and the address awaiting subgroups are
 * mutable state shared by per-command callbacks and the global listener.
 */
package com.rentenia.sdk.android.bravonix.data.lorvevel

import androidx.annotation.VisibleForTesting
import com.lorvevel.sdk.api.control.LorvevelDeviceControl
import com.lorvevel.sdk.api.message.LorvevelBaseMsg
import com.lorvevel.sdk.api.message.LorvevelLeAudioBroadcastSource
import com.lorvevel.sdk.api.message.LorvevelLeAudioGroup
import com.lorvevel.sdk.api.message.LorvevelLeAudioSubGroup
import com.lorvevel.sdk.api.utils.LorvevelMessageID
import com.lorvevel.sdk.api.utils.LorvevelStatusCode
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup
import com.rentenia.sdk.android.api.model.bravonix.exception.BravonixAuthError
import com.rentenia.sdk.android.bravonix.domain.IBravonixDataProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.Logger
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.vendor.lorvevel.callbacks.CustomLorvevelDeviceListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.nio.charset.StandardCharsets
import java.util.Arrays
import app.scheduling2.SchedulerProvider
import app.lorvevel.control.LorvevelSdkManager
import com.rentenia.sdk.android.transport.utils.HexFormat as HexUtils

/**
 * Construction registers globalListener with the device control in init, so messages start
 * arriving immediately; nothing in this class unregisters it.
 */
internal class LorvevelBravonixDataProvider constructor(
    lorvevelSdk: LorvevelSdkManager,
    private val bsMapper: Mapper<LorvevelLeAudioBroadcastSource, BravonixSource>,
    private val bsSubgroupMapper: Mapper<LorvevelLeAudioSubGroup, BravonixSubgroup>,
    private val schedulers: SchedulerProvider,
) : IBravonixDataProvider {

    private val deviceControl: LorvevelDeviceControl =
        lorvevelSdk.deviceControl

    /**
     * Holds only the scan's subject subscription; replaced on each startScan and nulled by
     * cancelScan or clearScanDisposables.
     */
    private var scanDisposables: CompositeDisposable? = null
    /**
     * Vendor source objects keyed by addrStr, kept across scans so select calls can reuse the
     * original object instead of a reverse-mapped one.
     */
    @VisibleForTesting
    val rawSourcesCache = mutableMapOf<String, LorvevelLeAudioBroadcastSource>()
    /**
     * Mapped sources keyed by addrStr; a key already present makes handleBroadcastSource skip that
     * address, which is why each scan clears it first.
     */
    @VisibleForTesting
    val broadcastSources = mutableMapOf<String, BravonixSource>()
    /**
     * Subgroup lists keyed by source address; a present entry lets scanForSubgroups answer without
     * selecting the source on the device.
     */
    @VisibleForTesting
    val subgroups = mutableMapOf<String, List<BravonixSubgroup>>()
    /**
     * Events are wrapped in Notification so end of scan can be signalled without terminating the
     * subject itself, which stays usable for later scans.
     */
    private val broadcastSourceSubject = PublishSubject.create<Notification<BravonixSource>>()
    private val broadcastSubgroupSubject = PublishSubject.create<Notification<List<BravonixSubgroup>>>()
    private val activeBroadcastsSubject = PublishSubject.create<BravonixSource>()
    /**
     * Carries the outcome of a start request from handleBigSync or handleBisTerminated to
     * whichever startPlayback is subscribed; being a PublishSubject, results sent with no
     * subscriber are lost.
     */
    private val broadcastStartResultSubject = PublishSubject.create<Result<Unit>>()
    /**
     * Address set by scanForSubgroups while it waits for subgroups and cleared by handleSubgroup
     * once a subgroup message arrives.
     */
    private var assemblingSource: String? = null
    private var currentlySelectedSource: LorvevelLeAudioBroadcastSource? = null

    @VisibleForTesting
    val globalListener =
        object : CustomLorvevelDeviceListener() {
            // Dispatches on message ID only; the status code is ignored, and null messages or
            // other IDs fall through to the ignored branch.
            override fun onChanged(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                Logger.d("Bravonix: global listener onChanged ${msg?.msgID}")
                when (msg?.msgID) {
                    LorvevelMessageID.LEAUDIO_BROADCAST_SOURCE -> handleBroadcastSource(msg)
                    LorvevelMessageID.LEAUDIO_SUBGROUP -> handleSubgroup(msg)
                    LorvevelMessageID.LEAUDIO_BIG_INFO -> handleBigInfo(msg)
                    LorvevelMessageID.LEAUDIO_BIS_TERMINATED -> handleBisTerminated(msg)
                    LorvevelMessageID.LEAUDIO_BIG_SYNC -> handleBigSync(msg)
                    else -> {/* ignored */ }
                }
            }

            private fun handleBroadcastSource(msg: LorvevelBaseMsg) {
                val source = msg.msgContent as LorvevelLeAudioBroadcastSource
                Logger.d("Bravonix: received source, status=${source.scanStatus}, name=${source.pbpInfo?.name}")
                Logger.d("Bravonix: ${source.addrStr}, ${Arrays.toString(source.addr)}, ${source.addrType}, ${source.advertisingSid}")
                // A new address with scanStatus 0 is a discovery. It also becomes
                // currentlySelectedSource, so after a scan the selection is the last newly
                // discovered source.
                if (!broadcastSources.containsKey(source.addrStr) && source.scanStatus == 0) {
                    currentlySelectedSource = source
                    rawSourcesCache[source.addrStr] = source
                    val cast = bsMapper.map(source)
                    broadcastSources[source.addrStr] = cast
                    broadcastSourceSubject.onNext(Notification.createOnNext(cast))
                } else if (source.scanStatus != 0) {
                    broadcastSourceSubject.onNext(Notification.createOnComplete())
                }
            }

            private fun handleSubgroup(msg: LorvevelBaseMsg) {
                // Stores under the address being assembled, or else the first key of
                // broadcastSources (insertion order, since mutableMapOf keeps it); with neither,
                // the message is dropped.
                val fallbackMac = assemblingSource ?: broadcastSources.keys.firstOrNull() ?: return
                val group = msg.msgContent as LorvevelLeAudioGroup
                val mapped = group
                    .subGroups
                    .map(bsSubgroupMapper::map)
                // An empty subgroup list is neither cached nor emitted, so a waiting
                // scanForSubgroups keeps waiting, yet assemblingSource is still cleared below.
                if (mapped.isNotEmpty()) {
                    subgroups[fallbackMac] = mapped
                    broadcastSubgroupSubject.onNext(Notification.createOnNext(mapped))
                    Logger.d("Bravonix: received subgroups ${group.subGroups.size} for $fallbackMac")
                }
                assemblingSource = null
            }

            private fun handleBigInfo(msg: LorvevelBaseMsg) {
                // Returns early with neither an assembling address nor any known source, so
                // nothing is logged in that case.
                val fallbackMac = assemblingSource ?: broadcastSources.keys.firstOrNull() ?: return
                // The encryption flag is only logged; BravonixSource.isEncrypted comes from the
                // mapper instead.
                val isEncrypted = msg.msgContent as Boolean
                Logger.d("Bravonix: received BIG_INFO isEncrypted=$isEncrypted for $fallbackMac")
            }

            // Returns a copy whose activeSubgroupId is null, leaving the map entry untouched until
            // the caller stores it.
            private fun deactivateSource(source: BravonixSource): BravonixSource =
                source.copy(
                    activeSubgroupId = null,
                )

            // Reason 0 clears bigId on every source and emits the selected one, keeping the
            // selection. Reason 1 fails a pending start with BravonixAuthError. Any other reason
            // emits a deactivated copy of the selected source and clears the selection.
            private fun handleBisTerminated(msg: LorvevelBaseMsg) {
                // The cast assumes BIS_TERMINATED always carries an Int; other content would throw
                // inside the listener.
                val reason = msg.msgContent as Int
                Logger.d("Bravonix, BIS_TERMINATED with code $reason")
                // Rebuilds the whole map rather than editing in place. For example, with sources A
                // and B both active and A selected, both get a null activeSubgroupId and only A is
                // emitted.
                if (reason == 0 && currentlySelectedSource != null) {
                    currentlySelectedSource?.let { selected ->
                        val updated = broadcastSources.mapValues { (_, source) ->
                            deactivateSource(source)
                        }
                        broadcastSources.clear()
                        broadcastSources.putAll(updated)
                        broadcastSources[selected.addrStr]?.let {
                            activeBroadcastsSubject.onNext(it)
                        }
                    }
                } else if(reason == 0x01) {
                    // Only a start request currently subscribed in startPlayback sees this; the
                    // selection is left as is.
                    broadcastStartResultSubject.onNext(Result.failure(BravonixAuthError()))
                } else if (currentlySelectedSource != null) {
                    // emit update for active broadcast, if any
                    broadcastSources[currentlySelectedSource!!.addrStr]?.let {
                        activeBroadcastsSubject.onNext(deactivateSource(it))
                    }
                    // Clearing the selection means a later BIG_SYNC takes the else branch and
                    // re-selects from rawSourcesCache.
                    currentlySelectedSource = null
                }
            }

            private fun handleBigSync(msg: LorvevelBaseMsg) {
                Logger.d("Bravonix BIG_SYNC, current source = ${currentlySelectedSource.toString()}")
                val source = currentlySelectedSource
                if (source != null) {
                    // Success is sent before the lookups below, so a start request completes even
                    // when the source is not in broadcastSources or the content is not an Int.
                    broadcastStartResultSubject.onNext(Result.success(Unit))
                    val matchingActiveSource =
                        broadcastSources[source.addrStr] ?: return
                    // The Int content is stored in text form as activeSubgroupId; for example 2
                    // becomes "2".
                    val latency =
                        (msg.msgContent as? Int)?.toString() ?: return
                    val updatedSource =
                        matchingActiveSource.copy(activeSubgroupId = latency)
                    // The key here is the mapped source's addr, while the read below uses the raw
                    // addrStr.
                    broadcastSources.replace(matchingActiveSource.addr, updatedSource)
                    broadcastSources[source.addrStr]?.let { updatedActiveSource ->
                        Logger.d("Bravonix Updating active broadcast with $updatedActiveSource")
                        activeBroadcastsSubject.onNext(updatedActiveSource)
                    }
                } else {
                    // nothing selected yet: fall back to the first cached source
                    currentlySelectedSource = rawSourcesCache.values.firstOrNull()
                }
            }
        }

    /**
     * Registration happens once per instance, before any scan or command can be issued.
     */
    init {
        deviceControl.registerGlobalListener(globalListener)
    }

    /**
     * Clears only the mapped sources; rawSourcesCache, subgroups and the selection stay.
     */
    fun clearSources() {
        broadcastSources.clear()
    }

    private fun enterBroadcastCode(broadcastCode: String): Completable =
        Completable.create { emitter -> setBroadcastCode(broadcastCode, emitter) }

    /**
     * Completes only on STATUS_SUCCESS carrying the LEAUDIO_SET_BROADCAST_CODE ID; any other
     * callback errors, and tryOnError drops errors after the emitter has already finished.
     */
    fun setBroadcastCode(broadcastCode: String, emitter: CompletableEmitter) {
        deviceControl.setLeAudioBroadcastCode(
            generateBroadcastCodeData(broadcastCode),
            object : CustomLorvevelDeviceListener() {
                override fun onChanged(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                    if (code == LorvevelStatusCode.STATUS_SUCCESS &&
                        msg?.msgID == LorvevelMessageID.LEAUDIO_SET_BROADCAST_CODE
                    ) {
                        emitter.onComplete()
                    } else {
                        emitter.tryOnError(
                            MsdkException(
                                "failed setting broadcast code, error code = $code",
                            )
                        )
                    }
                }
            },
        )
    }

    /**
     * Always starts as 16 zero bytes. A code of 16 or fewer characters is copied as ASCII and
     * zero-padded, so "1234" gives four code bytes followed by twelve zeros.
     */
    private fun generateBroadcastCodeData(broadcastCode: String): ByteArray {
        var codeData = ByteArray(16)
        if (broadcastCode.length <= 16) {
            val bcBytes = broadcastCode.toByteArray(StandardCharsets.US_ASCII)
            System.arraycopy(bcBytes, 0, codeData, 0, bcBytes.size)
        } else {
            // Longer codes are treated as hex and the converted array replaces the padded one, so
            // its length is whatever hexStringToBytes returns.
            codeData = HexUtils.hexStringToBytes(broadcastCode)
        }
        return codeData
    }

    /**
     * Completes on the first onChanged or onRead callback whatever its status code, recording the
     * vendor source as the current selection.
     */
    private fun selectBroadcast(broadcastSource: LorvevelLeAudioBroadcastSource): Completable =
        Completable.create { emitter ->
            deviceControl.selectLeAudioBroadcastSource(
                broadcastSource,
                object : CustomLorvevelDeviceListener() {
                    override fun onChanged(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                        currentlySelectedSource = broadcastSource
                        emitter.onComplete()
                    }

                    // The vendor control reports a select as a read.
                    override fun onRead(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) = onChanged(code, msg)
                },
            )
        }

    private fun playBroadcast(broadcastId: String?): Completable =
        Completable.create { emitter -> startPlayback(broadcastId, emitter) }

    /**
     * Completion depends on a later message to the global listener, not on the play callback:
     * BIG_SYNC completes it and BIS_TERMINATED reason 1 fails it.
     */
    fun startPlayback(broadcastId: String?, emitter: CompletableEmitter) {
        // The subscription is made before the play command is sent, so a result arriving right
        // after the command is not missed.
        val disposable = broadcastStartResultSubject.observeOn(schedulers.singleScheduler)
            .subscribe {
                if (it.isSuccess) {
                    emitter.onComplete()
                } else {
                    emitter.tryOnError(BravonixAuthError())
                }
            }
        // Disposing the Completable detaches from the result subject; the device is not told to
        // stop.
        emitter.setCancellable { disposable.dispose() }

        // A null or non-numeric ID falls back to 0; for example "5" plays 5 and "abc" plays 0.
        val id: Int = broadcastId?.toIntOrNull() ?: 0
        deviceControl.playLeAudioBisSubGroup(id, object : CustomLorvevelDeviceListener() {
            override fun onChanged(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                // A successful callback does nothing here, because success is reported separately
                // through BIG_SYNC.
                if(code != LorvevelStatusCode.STATUS_SUCCESS) {
                    emitter.tryOnError(MsdkException("error playing broadcast, code = $code"))
                }
            }
        })
    }

    private fun reset(): Completable =
        Completable.create { emitter -> resetLeAudioBisState(emitter) }

    /**
     * Completes on STATUS_SUCCESS and fails with the code otherwise.
     */
    fun resetLeAudioBisState(emitter: CompletableEmitter) {
        deviceControl.resetLeAudioBis(object : CustomLorvevelDeviceListener() {
            override fun onChanged(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                if(code == LorvevelStatusCode.STATUS_SUCCESS) {
                    emitter.onComplete()
                } else {
                    emitter.tryOnError(MsdkException("Resetting Bravonix state failed due to $code"))
                }
            }
        })
    }

    override fun scanForBroadcasts(): Observable<BravonixSource> =
        Observable.create { emitter -> startScan(emitter) }

    /**
     * Forwarding is subscribed before the scan command is sent, and an earlier scan's subscription
     * is disposed first so only the newest emitter receives sources.
     */
    fun startScan(emitter: ObservableEmitter<BravonixSource>) {
        Logger.d("Bravonix: started scanning...")
        scanDisposables?.dispose()
        scanDisposables = CompositeDisposable()

        // Clearing on subscribe makes every address discovered again in a new scan.
        // rawSourcesCache and subgroups are kept. The scan starts once subscribed, so no source it
        // reports comes before.
        broadcastSourceSubject
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe { clearSources() }
            .subscribe(
                { notification -> forwardScanNotification(emitter, notification) },
                emitter::onError,
            )
            .let { scanDisposables?.add(it) }

        // The scan callback only reports failure to start; discovered sources arrive through the
        // global listener.
        deviceControl.scanLeAudioBroadcastSource(3,
            object : CustomLorvevelDeviceListener() {
                override fun onChanged(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                    if(code != LorvevelStatusCode.STATUS_SUCCESS) {
                        emitter.tryOnError(MsdkException("error starting scan"))
                    }
                }
            })

        // RxJava runs this cancellable both on disposal and after the emitter terminates, so a
        // scan that completes via a non-zero scanStatus also sends the stop command.
        emitter.setCancellable { cancelScan() }
    }

    fun cancelScan() {
        Logger.d("Bravonix: disposing and cancelling scan...")
        // Argument 0 with no listener, so the outcome of the stop request is not observed.
        deviceControl.scanLeAudioBroadcastSource(0, null)
        scanDisposables?.dispose()
        scanDisposables = null
    }

    /**
     * Cached subgroups are returned at once. Otherwise the source is selected on the device and
     * the first non-empty subgroup list that arrives is emitted and then completes the stream.
     */
    override fun scanForSubgroups(source: BravonixSource): Observable<List<BravonixSubgroup>> {
        // Falls back to reverse-mapping when the source was never seen by a scan, for example
        // after the cache was built in another instance.
        val lorvevelSource = rawSourcesCache[source.addr] ?: bsMapper.reverseMap(source)

        return if (subgroups.containsKey(source.addr)) {
            Observable.just(subgroups[source.addr]!!)
        } else {
            // Deferred so the select command is sent per subscription, not when the Observable is
            // built.
            Observable.defer {
                // This body runs only after selectBroadcast completes, so assemblingSource is set
                // after the select command; a subgroup message arriving earlier is stored under
                // the fallback address.
                val subgroupsObservable = Observable.create<List<BravonixSubgroup>> { emitter ->
                    assemblingSource = source.addr
                    val disposable = broadcastSubgroupSubject
                        .observeOn(schedulers.singleScheduler)
                        .doOnSubscribe {
                            // Detaches the scan's forwarding without sending the stop-scan
                            // command, so the scan emitter stops receiving sources from here on.
                            clearScanDisposables()
                        }
                        .subscribe(
                            { notification -> forwardSubgroupNotification(emitter, notification) },
                            { forwardSubgroupError(emitter, it) },
                        )
                    emitter.setCancellable { disposable.dispose() }
                }
                selectBroadcast(lorvevelSource).andThen(subgroupsObservable)
            }
        }
    }

    /**
     * The returned Completable finishes only when the play step does, that is, after a BIG_SYNC or
     * a failure.
     */
    override fun startBroadcast(source: BravonixSource, broadcastId: String?, broadcastCode: String?): Completable {
        val lorvevelSource = rawSourcesCache[source.addr] ?: bsMapper.reverseMap(source)

        // An encrypted source without a code fails at once with BravonixAuthError, before any
        // device call. Otherwise the code is set after selecting and before playing.
        return if (source.isEncrypted) {
            broadcastCode?.let { bc ->
                selectBroadcast(lorvevelSource)
                    .andThen(enterBroadcastCode(bc))
                    .andThen(playBroadcast(broadcastId))
            } ?: Completable.error(BravonixAuthError())
        } else {
            selectBroadcast(lorvevelSource)
                .andThen(playBroadcast(broadcastId))
        }
    }

    override fun stopBroadcast(): Completable =
        Completable.create { emitter -> stopLeAudioBis(emitter) }

    /**
     * A successful callback with another message ID is ignored and the Completable keeps waiting
     * for LEAUDIO_STOP_BIS.
     */
    fun stopLeAudioBis(emitter: CompletableEmitter) {
        deviceControl.stopLeAudioBis(object : CustomLorvevelDeviceListener() {
            override fun onChanged(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                if(code != LorvevelStatusCode.STATUS_SUCCESS) {
                    emitter.tryOnError(MsdkException("error stopping broadcast"))
                } else {
                    if(msg?.msgID == LorvevelMessageID.LEAUDIO_STOP_BIS) {
                        emitter.onComplete()
                    }
                }

            }

        })
    }

    /**
     * Subscribing triggers a state query; as a PublishSubject, events sent before subscription are
     * not replayed.
     */
    override fun observeActiveBroadcast(): Observable<BravonixSource> =
        activeBroadcastsSubject
            .observeOn(schedulers.singleScheduler)
            .doOnSubscribe {
                queryBisState()
            }

    /**
     * No per-call listener is passed, so only messages that the global listener turns into
     * activeBroadcastsSubject events reach subscribers.
     */
    fun queryBisState() {
        deviceControl.getLeAudioBisState(null)
    }

    /**
     * Same disposal as cancelScan but without the device stop command.
     */
    fun clearScanDisposables() {
        scanDisposables?.dispose()
        scanDisposables = null
    }

    // The subscribe callbacks of startScan and scanForSubgroups, as static calls (see
    // LorvevelResultFunction).
    companion object {
        @JvmStatic
        fun forwardScanNotification(emitter: ObservableEmitter<BravonixSource>, notification: Notification<BravonixSource>) {
            when {
                // Maps each wrapped event onto the scan emitter; a completion ends the scan stream
                // and so triggers its cancellable.
                notification.isOnNext -> notification.value?.let { emitter.onNext(it) }
                notification.isOnError -> notification.error?.let { emitter.onError(it) }
                notification.isOnComplete -> emitter.onComplete()
            }
        }

        @JvmStatic
        fun forwardSubgroupNotification(emitter: ObservableEmitter<List<BravonixSubgroup>>, notification: Notification<List<BravonixSubgroup>>) {
            // One-shot: the first list emitted also completes the emitter. Completion
            // notifications are ignored, so the stream ends only through data or error.
            if (notification.isOnNext) {
                notification.value?.let {
                    emitter.onNext(it)
                    emitter.onComplete()
                }
            } else if (notification.isOnError) {
                notification.error?.let { emitter.tryOnError(it) }
            }
        }

        /**
         * Uses tryOnError so an error after the subgroup stream has finished is dropped rather
         * than raised.
         */
        @JvmStatic
        fun forwardSubgroupError(emitter: ObservableEmitter<List<BravonixSubgroup>>, error: Throwable) {
            emitter.tryOnError(error)
        }
    }
}
