/*
 * Runs a WuQi firmware upgrade over an ITransport and reports its progress as a stream of
 * FotaStatus values. startUpdate subscribes to incoming transport data, builds an
 * UpgradeFileMapper for the chosen file, creates the first OTA state and starts a resend-check
 * thread. From then on, incoming bytes go to otaState, and messages given to updateUI become
 * statuses on the returned Observable. The resend thread works on the static frame maps of
 * OTAProtocolInquireAndAnalyze, timing each sent frame and resending it when the device is slow to
 * answer.
 */
package com.rentenia.sdk.android.api.fota.data.wuqi

import android.util.Log
import com.rentenia.sdk.android.api.fota.data.wuqi.mapper.UpgradeFileMapper
import com.rentenia.sdk.android.api.fota.data.wuqi.state.AttachDeviceInformationState
import com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState
import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings
import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.api.fota.domain.entity.LastFOTAStatus
import com.rentenia.sdk.android.api.fota.domain.entity.SourceType
import com.rentenia.sdk.android.api.fota.domain.repository.IFotaProvider
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * modeHandle is the link whose liveness is probed and whose incoming data feeds the OTA state.
 * connectionStateObservable is read only by commit.
 */
class WuQiFotaProvider(
    var modeHandle: ITransport<ByteArray>,
    private val connectionStateObservable: Observable<ConnectionState>
) : IFotaProvider {

    private val tag = "WuQiFotaProvider"

    // While true, cancel() leaves the OTA state, the resend thread and the file mapper running
    var isUpgradeFlow = false
    /**
     * Set by startUpdate from the settings' source before the mapper is built. It is lateinit, so
     * nothing may read it before startUpdate runs.
     */
    private lateinit var filePath: String
    /**
     * The current protocol state. start() replaces it with a fresh AttachDeviceInformationState,
     * and initThread dereferences it with !!, so it must be set before the thread is built.
     */
    var otaState: UpgradeOTAState? = null

    /**
     * Holds the parsed upgrade file. It is lateinit, so cancel, clearUpdateProgress and every
     * attach or tran pass-through throw UninitializedPropertyAccessException if called before
     * startUpdate.
     */
    private lateinit var upgradeFileMapper: UpgradeFileMapper
    /**
     * Installed only when the Observable returned by startUpdate is subscribed. Each new
     * subscription replaces the previous listener.
     */
    var updateUI: UpdateUIListener? = null

    /**
     * Only one reference is kept. stopThread interrupts it and clears it, so the next startThread
     * always builds a new instance.
     */
    private var reSendCheckThread: ReSendCheckThread? = null

    interface BluetoothOperationListen {
        fun disconnectBluetooth()
        fun reConnectBluetooth()
    }

    private var bluetoothOperationListen: BluetoothOperationListen? = null

    /**
     * Holds the incoming-data subscription from subscribeDataSend. cancel disposes it even when
     * isUpgradeFlow is true.
     */
    private var disposable: Disposable? = null

    /**
     * The order matters: initOTA must create otaState before init(this) and before startThread,
     * because initThread reads otaState!!.reSendListen.
     */
    private fun start() {
        initOTA()
        otaState?.init(this)
        startThread()
    }

    private fun initOTA() {
        otaState = AttachDeviceInformationState()
        // Writes the shared upgradeStatus flag on UpgradeOTAState, so it is visible to every state
        // instance, not just this provider.
        UpgradeOTAState.upgradeStatus = 1
    }

    fun reConnectBluetooth() {
        bluetoothOperationListen?.reConnectBluetooth()
    }

    /**
     * Stops the resend thread as well, so no frame is resent while the link is being torn down.
     */
    fun disconnectBluetooth() {
        bluetoothOperationListen?.disconnectBluetooth()
        stopThread()
    }

    private fun initThread() {
        SdkLog.e("$tag  initialization initThread")
        // The thread resends frames and triggers cancellation through the current state's
        // reSendListen. A later change of otaState does not reach an already built thread.
        reSendCheckThread = ReSendCheckThread(reSendListen = otaState!!.reSendListen)
        SdkLog.e("$tag reSendCheckThread  $reSendCheckThread")
    }

    private fun stopThread() {
        Log.i(tag, " stop thread")
        // Interrupting either makes sleep throw InterruptedException or stops the isInterrupted
        // loop, and both end run().
        reSendCheckThread?.interrupt()
        reSendCheckThread = null
    }

    /**
     * Builds a new thread on each call, because a Thread object can be started only once.
     */
    fun startThread() {
        Log.i(tag, " start thread")
        initThread()
        reSendCheckThread?.start()
    }

    /**
     * Once per second, adds one tick to the timer of every frame in sentDataFramesHashMap. A frame
     * whose timer passes intervalTime is resent and its timer reset. When no frames are
     * outstanding, all timers and resend counts are cleared.
     */
    class ReSendCheckThread(var reSendListen: UpgradeOTAState.ReSendListen) : Thread() {
        private val tag: String = ReSendCheckThread::class.java.simpleName

        /**
         * Measured in one-second loop ticks. A frame is resent when its count exceeds 10, which
         * means on the 11th tick after it was sent or last resent.
         */
        private val intervalTime: Int = 10
        /**
         * Compared with a key's count before that count is increased. Resends 1 to 3 only count
         * up, and the fourth resend of the same key calls reSendListen.cancel(). For example, the
         * counts after each resend are 1, 2, 3, then cancel and 4.
         */
        private val reSendCount = 3

        init {
            //Clear dictionary
            OTAProtocolInquireAndAnalyze.opCodeSnCountHashMap.clear()
        }

        /**
         * Per-thread count of how often each opcode/SN key was resent. It is cleared only when
         * sentDataFramesHashMap becomes empty.
         */
        private var sameOpCodeSnReSendCountHashMap: MutableMap<Byte, Long> = HashMap()
        override fun run() {
            super.run()
            try {
                while (!isInterrupted) {
                    if (OTAProtocolInquireAndAnalyze.sentDataFramesHashMap.isNotEmpty()) {
                        Log.i(tag, "$this   running $reSendListen")
                        //Timer count
                        for (element in OTAProtocolInquireAndAnalyze.sentDataFramesHashMap.entries) {
                            // A missing timer starts at 0 and becomes 1 here. Keys that have left
                            // sentDataFramesHashMap stop ticking but keep their old value until
                            // the sent map is empty.
                            OTAProtocolInquireAndAnalyze.opCodeSnCountHashMap[element.key] =
                                (OTAProtocolInquireAndAnalyze.opCodeSnCountHashMap.get(element.key)
                                    ?: 0L) + 1

                            SdkLog.d("$this opCodeSnCountHashMap key ${element.key} timeCount|${OTAProtocolInquireAndAnalyze.opCodeSnCountHashMap[element.key]} ${OTAProtocolInquireAndAnalyze.opCodeSnCountHashMap}")

                        }
                        //Start resending
                        for (element in OTAProtocolInquireAndAnalyze.opCodeSnCountHashMap.entries) {
                            if (element.value > intervalTime) {
                                // Skips timers whose frame is no longer outstanding, so frames
                                // that were acknowledged are not resent even if their stale count
                                // is high.
                                if (OTAProtocolInquireAndAnalyze.sentDataFramesHashMap[element.key] != null) {
                                    // Keys also in sendDataWholeFramesHashMap are resent from
                                    // that map. Every resent key counts toward the cancel limit
                                    // and its timer is reset.
                                    if (OTAProtocolInquireAndAnalyze.sendDataWholeFramesHashMap[element.key] != null) {
                                        SdkLog.e("${tag}The next one is to resend the upgrade package data opCodeSn")
                                        OTAProtocolInquireAndAnalyze.sendDataWholeFramesHashMap[element.key]?.let {
                                            reSendListen.reSend(element.key, it)
                                        }
                                    } else {
                                        val resendDataFrame =
                                            OTAProtocolInquireAndAnalyze.sentDataFramesHashMap[element.key]
                                        resendDataFrame?.let {
                                            reSendListen.reSend(element.key, it)
                                        }
                                    }
                                    //Count resends of the same Opcode and SN command; cancel once too many
                                    if (!sameOpCodeSnReSendCountHashMap.containsKey(element.key)) {
                                        sameOpCodeSnReSendCountHashMap[element.key] = 1
                                    } else {
                                        SdkLog.d("$this sameOpCodeSnReSendCountHashMap key ${element.key} timeCount ${sameOpCodeSnReSendCountHashMap[element.key]} $sameOpCodeSnReSendCountHashMap")
                                        sameOpCodeSnReSendCountHashMap[element.key]?.let {
                                            if (it >= reSendCount) {
                                                reSendListen.cancel()
                                            }
                                            sameOpCodeSnReSendCountHashMap.set(element.key, it + 1)
                                        }
                                    }
                                    //Reset Timer
                                    OTAProtocolInquireAndAnalyze.opCodeSnCountHashMap[element.key] =
                                        0
                                }
                            }
                        }

                    } else {//Clear historical data when there is no instruction operation
                        if (OTAProtocolInquireAndAnalyze.opCodeSnCountHashMap.isNotEmpty()) {
                            OTAProtocolInquireAndAnalyze.opCodeSnCountHashMap.clear()
                        }

                        if (sameOpCodeSnReSendCountHashMap.isNotEmpty()) {
                            sameOpCodeSnReSendCountHashMap.clear()
                        }
                    }

                    // Sets the tick length that intervalTime is counted in.
                    sleep(1000)
                }
            } catch (e: InterruptedException) {
                SdkLog.e("Thread was interrupted", *arrayOf<Any>(e))
            }
        }
    }

    // Keeps probing the link until it is alive, then feeds all incoming data to the OTA state
    private fun subscribeDataSend() {
        // Captured by the lambdas below. It keeps the latest makeAlive result, so repeatUntil and
        // filter can see it.
        var response = false
        // defer calls makeAlive again on every resubscription. repeatUntil resubscribes while the
        // result is false, filter drops the false results, and the first true result switches the
        // chain to incoming data. An error from either stage is only logged, and the subscription
        // ends.
        disposable = Observable.defer { modeHandle.makeAlive().toObservable() }
            .doOnNext { response = it }
            .repeatUntil { response }
            .filter { response }
            .flatMap {
                modeHandle.observeIncomingData()
            }
            .subscribe({
                // Every incoming chunk is handed to whichever state is current at that moment, so
                // a state change takes effect for the next chunk.
                otaState?.receiveOriginalData(it)
            }, {
                SdkLog.e("Failed to retrieve data for WuQi FOTA", it)
            })
    }

    /**
     * All work happens during this call, and the returned Completable is already complete. While
     * isUpgradeFlow is true, only the data subscription is dropped.
     */
    override fun cancel(): Completable {
        if (!isUpgradeFlow) {
            otaState?.cancel()
            stopThread()
            upgradeFileMapper.cancel()
        }

        disposable?.dispose()
        disposable = null

        return Completable.complete()
    }

    fun clearUpdateProgress() {
        upgradeFileMapper.clearUpdateProgress()
    }

    /**
     * time is not used. skip(1) ignores the first connection state that is emitted, then each
     * later CONNECTED emits Completed. The SdkLog line inside apply runs once, when the chain is
     * built, not when it is subscribed.
     */
    override fun commit(time: Int?) =
        connectionStateObservable
            .skip(1)
            .filter { connectionState -> connectionState == ConnectionState.CONNECTED }
            .doOnDispose{
                SdkLog.w("DISPOSED!!!")
            }
            .flatMap {
                Observable.create<FotaStatus> {
                    it.onNext(FotaStatus.Completed)
                    it.onComplete()
                }
            }.apply {
                SdkLog.w("WuQi FOTA commit")
            }

    // no op for WuQi
    override fun checkLastFotaStatus() =
        Single.just(LastFOTAStatus.UNKNOWN)

    /**
     * Passes straight through to the mapper, which works out the value. Like the other mapper
     * calls, it needs startUpdate first.
     */
    fun handleUpdateProgress(): Int {
        return upgradeFileMapper.handleUpdateProgress()
    }

    fun pause() {
        otaState?.pause()
    }

    fun resume() {
        otaState?.resume()
    }

    fun resetAffiliate() {
        upgradeFileMapper.resetAffiliate()
    }

    /**
     * Any SourceType other than Single is cast to Double and its left path is used, so a third
     * subtype would throw ClassCastException. The upgrade work starts here, before anyone
     * subscribes to the result.
     */
    override fun startUpdate(fotaSettings: FotaSettings): Observable<FotaStatus> {
        subscribeDataSend()

        filePath = if (fotaSettings.sourceType is (SourceType.Single)) {
            (fotaSettings.sourceType as (SourceType.Single)).path
        } else {
            (fotaSettings.sourceType as (SourceType.Double)).left
        }
        upgradeFileMapper = UpgradeFileMapper(filePath)

        start()

        return Observable.create<FotaStatus> { emitter ->
            updateUI = object : UpdateUIListener {
                override fun updateUI(messageType: Int, any: Any?) {
                    when (messageType) {
                        // Device reboot
                        100000 -> {
                            emitter.onNext(FotaStatus.DeviceRebooting)
                            // On the first status from commit, that status is forwarded and the
                            // outer stream completes.
                            commit().subscribe({ emitter.onNext(it); emitter.onComplete() }, emitter::onError)
                        }
                        -100000 -> {
                            // The three negative codes are handled the same way: the code and the
                            // text of any are emitted as an Error, the stream completes, and then
                            // the provider cancels.
                            emitter.onNext(FotaStatus.Error(-100000, "$any"))
                            emitter.onComplete()
                            cancel()
                        }
                        -100001 -> {
                            emitter.onNext(FotaStatus.Error(-100001, "$any"))
                            emitter.onComplete()
                            cancel()
                        }
                        -100002 -> {
                            emitter.onNext(FotaStatus.Error(-100002, "$any"))
                            emitter.onComplete()
                            cancel()
                        }
                        // Invalid file
                        200000 -> {
                            // Unlike the negative codes, this cancels first, requires any to be a
                            // String, and emits the error without completing the stream.
                            cancel()
                            emitter.onNext(FotaStatus.Error(200000, any as String))
                        }
                        // Update started
                        100020 -> {
                            emitter.onNext(FotaStatus.Started)
                        }
                        // Progress
                        100019 -> {
                            // The payload is turned into text and parsed, so 42.5 becomes 42.5f. A
                            // null or non-numeric value throws NumberFormatException inside the
                            // listener.
                            val p = "$any".toFloat()
                            emitter.onNext(FotaStatus.Progress(percent = p))
                        }
                        // Retry
                        100013 -> {
                            // Pausing and then resuming the current state is how this message is
                            // handled. No status is emitted.
                            pause()
                            resume()

                        }

                    }
                }
            }

        }.distinctUntilChanged()
    }

    /**
     * The attach methods return request bytes, built either by the mapper or by its
     * inquireAndAnalyze. The tran methods give a device response to the mapper and return its
     * parsed result.
     */
    fun attachDeviceInformation(): ByteArray {

        return upgradeFileMapper.inquireAndAnalyze.attachDeviceInformation()

    }

    fun tranDeviceInformationResponse(response: ByteArray): Array<Any?>? {
        return upgradeFileMapper.tranDeviceInformationResponse(response)

    }

    fun attachDeviceIfCanUpdate(): ByteArray {

        return upgradeFileMapper.attachDeviceIfCanUpdate()

    }

    fun tranDeviceIfCanUpdateResponse(response: ByteArray): Array<Any?>? {
        return upgradeFileMapper.tranDeviceIfCanUpdateResponse(response)

    }

    fun attachSetDeviceReboot(): ByteArray {

        return upgradeFileMapper.inquireAndAnalyze.attachSetDeviceReboot()

    }

    fun tranDeviceSetDeviceRebootResponse(response: ByteArray): Array<Any?>? {
        return upgradeFileMapper.tranDeviceSetDeviceRebootResponse(response)

    }

    fun attachEnterUpdateMode(): ByteArray {

        return upgradeFileMapper.inquireAndAnalyze.attachEnterUpdateMode()

    }

    fun tranDeviceEnterUpdateModeResponse(response: ByteArray): Array<Any?>? {
        return upgradeFileMapper.tranDeviceEnterUpdateModeResponse(response)

    }

    fun attachChangeDevice(): ByteArray {

        return upgradeFileMapper.inquireAndAnalyze.attachChangeDevice()

    }

    fun tranDeviceChangeDeviceResponse(response: ByteArray): Boolean {
        return upgradeFileMapper.tranDeviceChangeDeviceResponse(response)

    }

    fun attachDeviceRefreshFirmwareStatus(): ByteArray {
        return upgradeFileMapper.inquireAndAnalyze.attachDeviceRefreshFirmwareStatus()

    }

    fun tranDeviceRefreshFirmwareStatusResponse(response: ByteArray): Array<Any?>? {
        return upgradeFileMapper.tranDeviceRefreshFirmwareStatusResponse(response)
    }


    fun attachDeviceSyncFirmwareStatus(): ByteArray {

        return upgradeFileMapper.inquireAndAnalyze.attachDeviceSyncFirmwareStatus()

    }

    fun tranDeviceSyncFirmwareStatusResponse(response: ByteArray): Array<Any?>? {
        return upgradeFileMapper.tranDeviceSyncFirmwareStatusResponse(response)
    }

    fun attachDeviceUpdateFileInfoOffset(): ByteArray {

        return upgradeFileMapper.inquireAndAnalyze.attachDeviceUpdateFileInfoOffset()

    }

    fun tranDeviceUpdateFileInfoOffsetResponse(response: ByteArray): Array<Any?>? {
        return upgradeFileMapper.tranDeviceUpdateFileInfoOffsetResponse(response)
    }

    fun attachFirstSendFirmwareUpdateBlock(): ByteArray {

        return upgradeFileMapper.attachFirstSendFirmwareUpdateBlock()

    }

    /**
     * The Sync variants return the mapper's list or its nullable pair unchanged. This provider
     * does not read the Int.
     */
    fun attachFirstSendFirmwareUpdateBlockSync(): MutableList<ByteArray> {

        return upgradeFileMapper.attachFirstSendFirmwareUpdateBlockSync()

    }

    fun attachSendFirmwareUpdateBlock(): Pair<ByteArray, Int> {

        return upgradeFileMapper.attachSendFirmwareUpdateBlock()

    }

    fun attachSendFirmwareUpdateBlockSync(): Pair<ByteArray?, Int?> {

        return upgradeFileMapper.attachSendFirmwareUpdateBlockSync()

    }

    fun tranSendFirmwareUpdateBlockResponse(response: ByteArray): Array<Any?>? {
        return upgradeFileMapper.tranSendFirmwareUpdateBlockResponse(response)
    }

    /**
     * The header and footer framing is done entirely by inquireAndAnalyze. These two methods only
     * pass the bytes through.
     */
    fun deblockingHeaderAndFooterByWuQi(response: ByteArray): ByteArray {
        return upgradeFileMapper.inquireAndAnalyze.deblockingHeaderAndFooterByWuQi(response)
    }

    fun packagingHeaderAndFooterByWuQi(data: ByteArray): ByteArray {
        return upgradeFileMapper.inquireAndAnalyze.packagingHeaderAndFooterByWuQi(data)
    }

    companion object {
        // The Rx consumer RpcDeviceDataConsumer hands its value to the wrapped step.
        @JvmStatic
        fun `subscribeSendDataCallBack$lambda$1`(fn: (Any?) -> Any?, value: Any?) {
            // Calls fn with value and drops whatever fn returns.
            fn(value)
        }

        @JvmStatic
        fun `subscribeSendDataCallBack$lambda$2`(fn: (Any?) -> Any?, value: Any?) {
            // Same as the helper above: it invokes fn with value and ignores the result.
            fn(value)
        }

        @JvmStatic
        fun `subscribeDataTransfer$lambda$1`(fn: (Any?) -> Any?, value: Any?) {
            // Same pass-through as the two helpers above: fn is called with value, and its result
            // is dropped.
            fn(value)
        }
    }
}
