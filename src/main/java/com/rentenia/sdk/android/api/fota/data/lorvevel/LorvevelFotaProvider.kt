/*
 * Runs firmware-over-the-air updates through the vendor manager's FOTA control, and reads the
 * result of the previous update with a custom device command. startUpdate first checks that every
 * source path can be read. It then maps the settings when subscribed and starts a transfer whose
 * registered listener turns vendor callbacks into FotaStatus items. Errors become Error(-1), and a
 * Commit item is replaced one second later by commit's output, which applies the new firmware. The
 * transfer step and the error step share the listener through a Ref.ObjectRef, so either one can
 * unregister it. cancel stops the transfer, and checkLastFotaStatus reads the outcome of the
 * previous update from the last byte of the reply.
 */
package com.rentenia.sdk.android.api.fota.data.lorvevel

import app.scheduling2.AppSchedulers
import app.scheduling2.SchedulerProvider

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

import android.content.ContentResolver
import android.net.Uri

import com.lorvevel.sdk.api.message.LorvevelBaseMsg
import com.lorvevel.sdk.api.message.LorvevelCmdSettings
import com.lorvevel.sdk.api.ota.LorvevelFOTAControl.LorvevelFOTAStatusListener
import com.lorvevel.sdk.api.ota.FotaSettings as LorvevelFotaSettings
import com.lorvevel.sdk.api.utils.LorvevelStatusCode
import com.lorvevel.sdk.api.utils.FotaStatus as LorvevelFotaStatus
import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings
import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.api.fota.domain.entity.LastFOTAStatus
import com.rentenia.sdk.android.api.fota.domain.entity.SourceType
import com.rentenia.sdk.android.api.fota.domain.repository.IFotaProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.L
import com.rentenia.sdk.android.transport.race.BaseRaceProvider
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.vendor.lorvevel.LorvevelManager
import com.rentenia.sdk.android.vendor.lorvevel.callbacks.CustomLorvevelDeviceListener

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class LorvevelFotaProvider(
        private val lorvevelManager: LorvevelManager,
        private val settingsMapper: Mapper<FotaSettings, LorvevelFotaSettings>,
        private val schedulerProvider: SchedulerProvider,
        private val contentResolver: ContentResolver
) : BaseRaceProvider(), IFotaProvider {

    companion object {
        /** The cancel step of an update: stops the running data transfer. */
        @JvmStatic
        fun cancelTransfer(provider: LorvevelFotaProvider) {
            // Stops the transfer at once on the caller's thread, whereas cancel() waits to make
            // the same call until its Completable is subscribed.
            provider.lorvevelManager.fotaControl.stopDataTransfer()
        }

        // The Rx consumer RpcDeviceDataConsumer hands its value to the wrapped step.
        @JvmStatic
        fun `startUpdate$lambda$2`(fn: (Any?) -> Any?, value: Any?) {
            // The result of fn is discarded.
            fn(value)
        }

        @JvmStatic
        fun `upgradeA2DPDisabled$lambda$3`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }

        /**
         * Compared with the last byte of the checkLastFotaStatus reply; any other value counts as
         * INCOMPLETE.
         */
        const val SUCCESSFUL_FOTA: Byte = 0x00

        /**
         * checkLastFotaStatus passes this as the first argument of getRequest, and KEY_ID followed
         * by VALUE_LENGTH, four bytes in all, as the second.
         */
        val STATE_ID = byteArrayOf(
            0x00,
            0x0A,
        )

        val KEY_ID = byteArrayOf(
            0x00,
            0x3A,
        )

        val VALUE_LENGTH = byteArrayOf(
            0x01,
            0x00,
        )

        /** startUpdate's transfer step; the listener it registers is kept in [fotaStatusListener]. */
        internal fun createUpdateObservable(
            fotaStatusListener: Ref.ObjectRef<LorvevelFOTAStatusListener?>,
            provider: LorvevelFotaProvider,
            settings: LorvevelFotaSettings
        ): Observable<FotaStatus> =
            Observable.create<FotaStatus> { emitter ->
                fotaStatusListener.element = object : LorvevelFOTAStatusListener {
                    override fun onFotaProgressChanged(progress: Int) {
                        // Every progress callback becomes a Progress item; later,
                        // distinctUntilChanged drops an item that equals the one just before it.
                        emitter.onNext(FotaStatus.Progress(progress))
                    }

                    override fun onFotaStatusChanged(newStatus: LorvevelFotaStatus) {
                        L.w("onFotaStatusChanged $newStatus")
                        when (newStatus) {
                            // On success the stream emits Completed, completes, and only then
                            // unregisters the listener.
                            LorvevelFotaStatus.STATUS_SUCCEED -> {
                                emitter.onNext(FotaStatus.Completed)
                                emitter.onComplete()
                                provider.lorvevelManager.fotaControl.unregisterOTAStatusListener(fotaStatusListener.element)
                            }
                            LorvevelFotaStatus.STATUS_STARTED -> {
                                emitter.onNext(FotaStatus.Started)
                            }
                            LorvevelFotaStatus.STATUS_REBOOT -> {
                                emitter.onNext(FotaStatus.Commit)
                            }
                            else -> {
                                // Every other status, failures included, ends the stream normally
                                // with an Error item holding the vendor ordinal and name; it is
                                // not passed to onError, so onErrorResumeNext never sees it.
                                provider.lorvevelManager.fotaControl.unregisterOTAStatusListener(fotaStatusListener.element)
                                emitter.onNext(FotaStatus.Error(newStatus.ordinal, newStatus.name))
                                emitter.onComplete()
                            }
                        }
                    }
                }
                // This call comes after the listener is stored, so the transfer and any later
                // unregister both use the same instance.
                provider.lorvevelManager.fotaControl.startDataTransfer(
                    settings,
                    fotaStatusListener.element
                )
            }

        /** startUpdate's error step: unregisters the listener and reports Error(-1). */
        internal fun onStartUpdateError(
            provider: LorvevelFotaProvider,
            fotaStatusListener: Ref.ObjectRef<LorvevelFOTAStatusListener?>,
            throwable: Throwable
        ): Observable<FotaStatus> {
            L.d("FOTA error unregistering listener $throwable")
            provider.lorvevelManager.fotaControl.unregisterOTAStatusListener(fotaStatusListener.element)
            // The throwable is turned into an ordinary Error item with code -1, so subscribers get
            // one item and then completion instead of onError.
            return Observable.just(FotaStatus.Error(-1, throwable.message ?: "Unknown error"))
        }

        /** startUpdate's step for each status after the error step. */
        @JvmStatic
        fun handleFotaStatus(provider: LorvevelFotaProvider, fotaSettings: FotaSettings, fotaStatus: FotaStatus): Observable<FotaStatus> =
                // A reboot request is answered by applying the new firmware one second later
                if (fotaStatus == FotaStatus.Commit) {
                    // The cast requires schedulerProvider to be an AppSchedulers, otherwise it
                    // throws ClassCastException. The Commit item itself is never passed on;
                    // subscribers get whatever commit emits in its place, and the timer tick is
                    // ignored.
                    Observable.timer(1, TimeUnit.SECONDS, (provider.schedulerProvider as AppSchedulers).ioScheduler).flatMap {
                        commitAfterTimer(provider, fotaSettings, it)
                    }
                } else {
                    // Every other status passes through unchanged.
                    Observable.just(fotaStatus)
                }

        /** The timer's step of [handleFotaStatus]: commits with the settings' battery threshold. */
        @JvmStatic
        fun commitAfterTimer(provider: LorvevelFotaProvider, fotaSettings: FotaSettings, tick: Long): Observable<FotaStatus> =
                provider.commit(fotaSettings.batteryThreshold)

        /** The doOnNext of [commit]: applies the new firmware with the battery threshold. */
        @JvmStatic
        fun applyFirmware(provider: LorvevelFotaProvider, threshold: Int, status: FotaStatus): Any {
            // Runs as the DeviceRebooting item passes through commit's doOnNext, before any
            // downstream subscriber receives it.
            provider.lorvevelManager.fotaControl.applyNewFirmware(threshold)
            return Unit
        }
    }

    override fun startUpdate(fotaSettings: FotaSettings): Observable<FotaStatus> {
        // When any source path fails the check, the result is a single Error(-2), and no listener
        // is registered and no transfer is started.
        return if (!areSourceFilesAccessible(fotaSettings.sourceType)) {
            Observable.just(FotaStatus.Error(-2, "Can't access FOTA file"))
        } else {
            // Starts empty; createUpdateObservable fills it, and onStartUpdateError reads it to
            // unregister.
            val fotaStatusListener = Ref.ObjectRef<LorvevelFOTAStatusListener?>()
            // Because of defer, the settings are mapped only on subscription, and an exception
            // from the mapper reaches onErrorResumeNext as an error.
            val fotaSettingsSingle = Single.defer { Single.just(settingsMapper.map(fotaSettings)) }
            // Example trace: vendor STARTED, progress 40 and REBOOT give Started and Progress(40),
            // then Commit, which after one second is replaced by DeviceRebooting while
            // applyNewFirmware runs with the settings' battery threshold.
            fotaSettingsSingle.flatMapObservable<FotaStatus> { settings ->
                createUpdateObservable(fotaStatusListener, this, settings)
            }.distinctUntilChanged()
            .onErrorResumeNext { throwable: Throwable ->
                onStartUpdateError(this, fotaStatusListener, throwable)
            }.doOnNext {
                // The log shows Commit before it is replaced.
                L.d("New status $it")
            }.flatMap { fotaStatus -> handleFotaStatus(this, fotaSettings, fotaStatus) }
        }
    }

    override fun commit(batteryThreshold: Int?): Observable<FotaStatus> {
        // commit(20) emits DeviceRebooting and calls applyNewFirmware(20). commit(null) fails with
        // MsdkException, which also happens on the Commit path when the settings have no battery
        // threshold.
        return batteryThreshold?.let { threshold ->
            Observable.just(FotaStatus.DeviceRebooting as FotaStatus)
                    .doOnNext { applyFirmware(this, threshold, it) }
        } ?: run { Observable.error(MsdkException("Battery threshold couldn't be null")) }
    }

    override fun cancel(): Completable {
        // The stop call is repeated each time the Completable is subscribed.
        return Completable.fromAction { lorvevelManager.fotaControl.stopDataTransfer() }
    }

    override fun checkLastFotaStatus(): Single<LastFOTAStatus> {
        return Single.create { emitter: SingleEmitter<LastFOTAStatus> ->
            val settings = LorvevelCmdSettings()
            settings.respType = 0x5B.toByte()
            // The bytes of the built request become the command that is sent to the device.
            val request = getRequest(STATE_ID, KEY_ID + VALUE_LENGTH)
            settings.command = request.data
            lorvevelManager.deviceControl.sendCustomCommand(
                settings,
                object : CustomLorvevelDeviceListener() {
                    override fun onRead(errorCode: LorvevelStatusCode?, attributes: LorvevelBaseMsg?) {
                        super.onRead(errorCode, attributes)
                        // Any status other than STATUS_SUCCESS, null included, fails the Single
                        // with ApiException.
                        if (errorCode == LorvevelStatusCode.STATUS_SUCCESS) {
                            // The last byte of the response holds the result of the previous update
                            val data = attributes?.msgContent as ByteArray
                            // For example, a reply ending in 0x00 gives COMPLETE, and one ending
                            // in 0x01 gives INCOMPLETE.
                            val fotaStatus = if (data[data.size - 1] == SUCCESSFUL_FOTA) LastFOTAStatus.COMPLETE else LastFOTAStatus.INCOMPLETE
                            emitter.onSuccess(fotaStatus)
                        } else {
                            emitter.onError(ApiException("Cannot check last FOTA state"))
                        }
                    }
                }
            )
        }
    }

    /**
     * A Single source checks one path and a Double source checks both, and all() needs every path
     * to pass.
     */
    private fun areSourceFilesAccessible(sourceType: SourceType) = when (sourceType) {
        is SourceType.Single -> listOf(sourceType.path)
        is SourceType.Double -> listOf(sourceType.left, sourceType.right)
    }.all { path -> isPathAccessible(path) }

    @Throws(IOException::class)
    private fun isPathAccessible(path: String): Boolean { return try {
        // Content URIs are checked by opening a stream through the ContentResolver and closing it
        // again at once.
        if (path.startsWith("content://")) {
            contentResolver.openInputStream(Uri.parse(path))?.close()
        } else {
            val file = File(path.removePrefix("file://"))
            // This return leaves the function directly, skipping the true below.
            if (file.exists().not() || file.canRead().not()) return false
        }
        true
    } catch (e: FileNotFoundException) {
        L.e("FOTA file not found: $path")
        false
    } catch (e: SecurityException) {
        L.e("FOTA file access denied: $path")
        false
    } }
}
