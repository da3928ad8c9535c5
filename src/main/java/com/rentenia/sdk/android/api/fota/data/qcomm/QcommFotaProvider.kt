/*
 * Runs a firmware update on a Qualcomm GAIA device and reports it as an Rx stream of FotaStatus
 * values. startUpdate first checks the battery through batteryStatusRef. If that passes,
 * updatePipeline stores its emitter in progressEmitter, registers an upgrade subscriber with
 * qcommManager and sends the start request. The subscriber's callbacks map alerts, progress and
 * errors through stateMapper and push them into progressEmitter. The confirmation phase sends a
 * commit request. cancel and abortUpdate clear progressEmitter, so later callbacks are dropped.
 */
package com.rentenia.sdk.android.api.fota.data.qcomm

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.fota.data.qcomm.mapper.FotaStateMapper
import com.rentenia.sdk.android.api.fota.data.qcomm.request.FotaQcommRequestProvider
import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings
import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.api.fota.domain.entity.LastFOTAStatus
import com.rentenia.sdk.android.api.fota.domain.repository.IFotaProvider
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeAlert as b_2
import java.io.File
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription as SubscriptionTopic
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory as Category
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.UpgradeSubscriber as TransportListener
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener
import upload.options.ChunkInfo
import upload.options.ChunkSize
import upload.options.ErrorSource
import upload.options.FlowControlInfo
import upload.options.FotaErrorEvent
import upload.options.ProgressPhase
import upload.options.TransferStatus
import upload.options.UpdateOptions
import com.qualcomm.qti.gaiaclient.core.upgrade.CommitMode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single

/**
 * Holds the shared mutable state progressEmitter and upgradeSubscriber, which are read and written
 * by the pipeline, the subscriber callbacks and cancel.
 */
class QcommFotaProvider(
        private val stateMapper: FotaStateMapper,
        private val requestProvider: FotaQcommRequestProvider,
        private val qcommManager: QualcommManager,
        private val batteryStatusRef: () -> Single<BatteryStatus>
) : IFotaProvider {

    /**
     * Set on each subscription to updatePipeline and cleared on cancel; while null, every
     * subscriber callback is a no-op and the pipeline filter drops any status.
     */
    private var progressEmitter: ObservableEmitter<FotaStatus>? = null


    @VisibleForTesting
    var upgradeSubscriber: TransportListener? = null

    override fun checkLastFotaStatus(): Single<LastFOTAStatus> {
        SdkLog.d("QcommFotaProvider, checkLastFotaStatus")
        // Always reports UNKNOWN; no device query is made.
        return Single.just(LastFOTAStatus.UNKNOWN)
    }


    override fun startUpdate(fotaSettings: FotaSettings): Observable<FotaStatus> {
        SdkLog.d("QcommFotaProvider, startUpdate, fotaSettings = $fotaSettings")
        // If the battery check throws, the Single errors, so no pipeline is built and no request
        // reaches the device.
        return verifyBattery(fotaSettings).flatMapObservable { createUpdatePipeline(this, fotaSettings, it) }
                .doOnError { e -> println("Norm execution doOnError 6 $e") }

    }

    private fun updatePipeline(fotaSettings: FotaSettings): Observable<FotaStatus> {
        // Downstream, DeviceRebooting and Empty are dropped and consecutive duplicates are
        // collapsed. takeUntil passes Completed or any Error on and then ends the stream.
        return Observable.create<FotaStatus> { emitter ->
                progressEmitter = emitter

                upgradeSubscriber = upgradeSubscriber ?: getUpgradeSubscriber(emitter)
                val updateFile = File(fotaSettings.sourceType.path)
                val updateOptions = UpdateOptions(Uri.fromFile(updateFile))
                SdkLog.d("FOTA state subscribed because started")
                // Registered before the start request runs, so no upgrade callback for it is
                // missed.
                qcommManager.subscribe(upgradeSubscriber!!)

                val startFotaRequest = requestProvider.provideStartFotaRequest(
                        updateOptions,
                        buildUpgradeProgressListener(
                                emitter,
                                ErrorSource.GAIA_INITIALISATION_ERROR))

                SdkLog.d("startUpdate $updateOptions")
                // Emitted before the request executes, so Started is always the first status seen.
                emitter.onNext(FotaStatus.Started)
                qcommManager.executeRequest(startFotaRequest)
            }
                    .filter { status -> status != FotaStatus.DeviceRebooting && status != FotaStatus.Empty }
                    // States are dropped once the update was cancelled
                    .filter { progressEmitter != null }
                    .distinctUntilChanged()
                    .doOnNext { status -> SdkLog.d("New FOTA state $status") }
                    .takeUntil { item -> item == FotaStatus.Completed || item is FotaStatus.Error }
    }

    override fun commit(integer: Int?): Observable<FotaStatus> {
        SdkLog.d("QcommFotaProvider, commit")
        // Always fails, because committing happens inside the upload flow through
        // sendConfirmationRequest.
        return Observable.error(ApiException("Commit on Qualcomm device is done along with Upload"))
    }


    override fun cancel(): Completable {
        SdkLog.d("QcommFotaProvider, cancel")
        // Deferred, so nothing is cancelled until the Completable is subscribed.
        return Completable.fromAction {
            progressEmitter?.onNext(FotaStatus.Error(-1, "FOTA canceled"))
            progressEmitter = null

            // Unsubscribes before the cancel request, so the device's reaction to cancelling
            // produces no further statuses.
            removeQcommFotaSubscription()
            qcommManager.executeRequest(this.requestProvider.provideCancelFotaRequest())
        }
    }

    private fun getUpgradeSubscriber(emitter: ObservableEmitter<FotaStatus>): TransportListener {

        return object : TransportListener {
            /**
             * Upgrade callbacks are delivered on the UI thread.
             */
            override fun getExecutionType() = ExecutionType.UI_THREAD

            override fun getSubscription(): SubscriptionTopic {
                return Category.UPGRADE
            }

            override fun onAlert(alert: b_2, isAlertRaised: Boolean) {
                SdkLog.d("QcommFotaProvider, UpgradeSubscriber, onAlert $alert raised $isAlertRaised")
                // The alert is mapped together with its raised flag, so the same alert can give
                // different statuses when raised and when cleared.
                progressEmitter?.onNext(stateMapper.map(Pair(alert, isAlertRaised)))
            }

            override fun onProgress(chunkInfo: ChunkInfo) {
                // Every chunk is mapped and emitted, but only non-upload phases are logged, so
                // per-chunk upload progress leaves no log line.
                val status = stateMapper.map(chunkInfo)
                progressEmitter?.onNext(status)
                if (chunkInfo.phase != ProgressPhase.UPLOAD_PROGRESS) {
                    SdkLog.d("QcommFotaProvider, UpgradeSubscriber, onProgress, progress = $chunkInfo")
                }

                // The confirmation phase is answered right away with a commit request; no caller
                // step is needed.
                if (chunkInfo.phase == ProgressPhase.CONFIRMATION) {
                    sendConfirmationRequest(emitter, chunkInfo)
                }

                // takeUntil has already ended the downstream on Completed. This step also
                // unregisters the subscriber and completes the source emitter.
                if (status == FotaStatus.Completed) {
                    SdkLog.d("QcommFotaProvider, UpgradeSubscriber, completed state")
                    removeQcommFotaSubscription()
                    progressEmitter?.onComplete()
                }

            }

            override fun onFlowControl(flowControlType: FlowControlInfo, isEnabled: Boolean) {
                SdkLog.d("QcommFotaProvider, UpgradeSubscriber, onFlowControl, flowControlType = $flowControlType, enabled = $isEnabled")
            }

            override fun onChunkSize(chunkSize: ChunkSize, i: Int) {
                SdkLog.d("QcommFotaProvider, UpgradeSubscriber, onChunkSize $chunkSize size $i")
            }

            override fun onError(fotaErrorEvent: FotaErrorEvent) {
                SdkLog.d("QcommFotaProvider, UpgradeSubscriber, onError $fotaErrorEvent")

                // If the mapper yields an Error status, takeUntil ends the stream with it.
                progressEmitter?.onNext(stateMapper.map(fotaErrorEvent))
            }
        }
    }


    /**
     * Only onError acts: it emits the mapped error for the given source straight to the captured
     * emitter. Start requests pass GAIA_INITIALISATION_ERROR and commit requests pass
     * UPGRADE_PROCESS_ERROR.
     */
    private fun buildUpgradeProgressListener(emitter: ObservableEmitter<FotaStatus>, errorSource: ErrorSource): RequestListener<Void?, Void?, Void?> {
        return object : RequestListener<Void?, Void?, Void?> {
            override fun onProgress(`object`: Void?) {
                SdkLog.d("QcommFotaProvider, buildUpgradeProgressListener onProgress")
            }

            override fun onError(`object`: Void?) {
                SdkLog.d("QcommFotaProvider, buildUpgradeProgressListener onError")
                emitter.onNext(stateMapper.map(FotaErrorEvent(errorSource)))
            }

            override fun onComplete(`object`: Void?) {
                SdkLog.d("QcommFotaProvider, buildUpgradeProgressListener onComplete")
            }
        }
    }

    /**
     * Throwing inside doOnSuccess turns the Single into an error carrying that exception.
     */
    private fun verifyBattery(fotaSettings: FotaSettings): Single<BatteryStatus> =
            batteryStatusRef.invoke().doOnSuccess { batteryStatus -> checkBatteryOrThrow(this, fotaSettings, batteryStatus) }

    private fun isBatteryLevelAboveThreshold(batteryStatus: BatteryStatus,
                                             fotaSettings: FotaSettings): Boolean {
        fun checkSpecificBattery(batteryLevel: Int, batteryThreshold: Int): Boolean {
            // A level of -1 always fails, whatever the threshold.
            return batteryLevel != -1 && batteryLevel >= batteryThreshold
        }

        val batteryThreshold = fotaSettings.batteryThreshold

        // Parsed as single || (left && right). For example, with threshold 30, single 50 passes.
        // Single -1 with left 40 and right 20 fails, because right is below 30.
        return checkSpecificBattery(batteryStatus.single, batteryThreshold) ||
                checkSpecificBattery(batteryStatus.left, batteryThreshold) &&
                checkSpecificBattery(batteryStatus.right, batteryThreshold)
    }

    private fun removeQcommFotaSubscription() {
        SdkLog.d("QcommFotaProvider, removeQcommFotaSubscription")
        // Skips unsubscribing when no pipeline has ever created a subscriber.
        if (upgradeSubscriber != null) {
            qcommManager.unsubscribe(upgradeSubscriber!!)
        }
    }

    private fun sendConfirmationRequest(emitter: ObservableEmitter<FotaStatus>, progress: ChunkInfo) {
        SdkLog.d("QcommFotaProvider, sendConfirmationRequest, progress = $progress")
        // A TRANSFER_COMPLETE status picks INTERACTIVE_COMMIT; any other transfer status picks
        // CONFIRM.
        val isValidated = progress.transferStatus == TransferStatus.TRANSFER_COMPLETE
        val commitMode = if (isValidated) CommitMode.INTERACTIVE_COMMIT else CommitMode.CONFIRM
        val upgradeConfirmation = requestProvider.provideCommitFotaRequest(
                progress.transferStatus,
                commitMode,
                buildUpgradeProgressListener(emitter, ErrorSource.UPGRADE_PROCESS_ERROR))
        qcommManager.executeRequest(upgradeConfirmation)
    }

    /** The flatMapObservable and doOnSuccess steps of [startUpdate], as static calls (see QcommFotaCallback). */
    companion object {
        /** The step of [cancel]: reports the cancel, drops the upgrade subscription, asks the device to cancel. */
        @JvmStatic
        fun abortUpdate(provider: QcommFotaProvider) {
            // Same steps as cancel, but they run at once when called instead of on subscription.
            provider.progressEmitter?.onNext(FotaStatus.Error(-1, "FOTA canceled"))
            provider.progressEmitter = null
            provider.removeQcommFotaSubscription()
            provider.qcommManager.executeRequest(provider.requestProvider.provideCancelFotaRequest())
        }

        // The Rx consumer RpcDeviceDataConsumer hands its value to the wrapped step.
        @JvmStatic
        fun `startUpdate$lambda$2`(fn: (Any?) -> Any?, value: Any?) {
            // Invokes the wrapped step with the value and discards its result.
            fn(value)
        }

        @JvmStatic
        fun `getBatteryStatusStream$lambda$10`(fn: (Any?) -> Any?, value: Any?) {
            // Invokes the wrapped step with the value and discards its result.
            fn(value)
        }

        @JvmStatic
        fun `getBatteryStatusStream$lambda$4`(fn: (Any?) -> Any?, value: Any?) {
            // Invokes the wrapped step with the value and discards its result.
            fn(value)
        }

        /**
         * Only builds the update pipeline for the provider; the battery status argument is not
         * read.
         */
        @JvmStatic
        fun createUpdatePipeline(provider: QcommFotaProvider, fotaSettings: FotaSettings, batteryStatus: BatteryStatus): Observable<FotaStatus> =
                provider.updatePipeline(fotaSettings)

        @JvmStatic
        fun checkBatteryOrThrow(provider: QcommFotaProvider, fotaSettings: FotaSettings, batteryStatus: BatteryStatus?) {
            // A null status fails with a NullPointerException from !! instead of an MsdkException.
            if (!provider.isBatteryLevelAboveThreshold(batteryStatus!!, fotaSettings)) {
                throw MsdkException(
                        "Battery level too low, level=$batteryStatus, threshold=${fotaSettings.batteryThreshold}")
            }
        }
    }
}
