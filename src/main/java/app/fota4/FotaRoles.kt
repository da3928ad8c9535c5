package app.fota4

import appstate.FotaFinished
import appstate.FotaIdle
import appstate.FotaInstalling
import headphone.playback.AppStateSnapshot
import headphone.playback.ProgressEvent
import appstate.PlaybackReady
import app.fota.FotaDownloadSuspend
import app.media.AudioStateHolder
import com.rentenia.earbuds.domain.useCases.connection.CheckIfBluetoothDeviceIsFullyConnectedUseCase.CheckBluetoothDeviceConnectionException
import com.rentenia.earbuds.domain.useCases.fota.CheckIfDeviceReadyToFotaUseCase.ReadyForFotaException
import com.rentenia.earbuds.domain.useCases.fota.FotaDependencies
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.flow
import app.rentenia.session.DeviceSessionManager
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.fota.FotaMode
import com.rentenia.sdk.android.api.model.fota.FotaSettings
import com.rentenia.sdk.android.api.model.fota.FotaTarget
import com.rentenia.sdk.android.api.model.fota.FotaType
import com.rentenia.sdk.android.api.model.fota.SourceType
import java.io.File
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxCompletable

/**
 * How an update run ended, as the update analytics report it (FotaViewModel.trackUpdateResult /
 * trackLanguageInstall).
 */
enum class ActionType {
    SUCCESS,
    FAILURE,
    CANCELED,
    INELIGIBLE,
}

/** One-shot events from the update view model to the update screen. */
sealed interface FotaEvent {
    /** Leave the update screen. */
    object NavigateBack : FotaEvent
}

/** The update run was dropped and the screen is back at its start. */
object FotaInitialized : FotaEvent

/**
 * The app-state reducers of the update screen: each changes only the app state's FOTA field
 * (the single-role forms of the reducers merged into FotaActions).
 */
internal object FotaAppState {
    /** A firmware file is being sent to the headset. */
    val installing: (AppStateSnapshot) -> AppStateSnapshot = { it.copy(isFotaOn = FotaInstalling) }

    /** No update is running any more (cancelled or reset). */
    val idle: (AppStateSnapshot) -> AppStateSnapshot = { it.copy(isFotaOn = FotaIdle) }

    /** The update has finished. */
    val finished: (AppStateSnapshot) -> AppStateSnapshot = { it.copy(isFotaOn = FotaFinished) }
}

/**
 * The readiness check of the update use case (FotaViewModel.startDownload calls `fotaUseCase()`):
 * the headset must be fully connected and its battery not low (LowBatteryException); a one-earbud disconnect is reported as
 * OneEarbudDisconnectedException and every error that is no ReadyForFotaException is wrapped in
 * UnexpectedException (the kinds 13 and 14 of the merged sequence.MappingFunction).
 */
internal operator fun FotaDependencies.invoke(): Completable =
    connectionUseCase.observeState()
        .onErrorResumeNext { error ->
            Completable.error(
                if (error is CheckBluetoothDeviceConnectionException.OneDeviceDisconnectedException) {
                    ReadyForFotaException.OneEarbudDisconnectedException
                } else {
                    error
                }
            )
        }
        .andThen(
            // Then the battery: below the update threshold the update is refused.
            rxCompletable {
                if (updateSource.isLow(deviceRepository.repository.getBatteryStatus())) {
                    throw ReadyForFotaException.LowBatteryException
                }
            }
        )
        .onErrorResumeNext { error ->
            Completable.error(if (error is ReadyForFotaException) error else ReadyForFotaException.UnexpectedException(error))
        }

/** The model name the connected headset reported last (from the cached device info), or "". */
internal val FotaViewModel.deviceModel: String
    get() = devicePreferences.loadDeviceInfo()?.model ?: ""

/**
 * Downloads the firmware behind [url] and sends it to the headset: download progress goes to the
 * state, an expired link fails with BinaryFileExpiredException, and once the file is there the
 * update runs on the headset (the download pipeline of the merged MultiTaskCallable kind 9, with
 * its steps FotaFlowLambda4/5/6).
 */
internal fun FotaViewModel.downloadFirmware(url: String): Observable<FotaProgress> {
    val repository = fotaAnalytics.fotaHelper
    return flow<Any> { FotaDownloadSuspend(repository, url).run(this) }
        .asObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { FotaFlowLambda4(this).invoke(it as ProgressEvent) }
        .filter { it is PlaybackReady }
        .map { (it as PlaybackReady).file }
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap { FotaFlowLambda5(this).invoke(it) }
        .flatMap { FotaFlowLambda6(this).invoke(it) }
        .map { it.first }
}

/**
 * After an update the headset restarts or reconnects, so the session state and updates recorded
 * for the audio / auto-connect paths are dropped.
 */
internal fun stopAudio(holder: AudioStateHolder) {
    holder.clear()
}

/**
 * Sends [file] to the headset through [api] and reports the update progress (the FOTA update role
 * of the merged app.connection.DeviceSetupLambda kind 3): [dual] sends the same file to both sides.
 * While the update runs (Started until Completed or Error) the session manager's flag is set (the
 * kind 0 role of the merged ApiRequestMapper).
 */
internal fun startFirmwareUpdate(sessionManager: DeviceSessionManager, api: Api, file: File, dual: Boolean): Observable<FotaProgress> {
    val settings = if (dual) {
        FotaSettings(SourceType.Double(file.absolutePath, file.absolutePath), FotaMode.ACTIVE, FotaTarget.DUAL, FotaType.TYPICAL, 50)
    } else {
        FotaSettings(SourceType.Single(file.absolutePath), FotaMode.ACTIVE, FotaTarget.SINGLE, FotaType.TYPICAL, 50)
    }
    return api.fota.startUpdate(settings)
        .doOnNext { progress ->
            when (progress) {
                FotaProgress.Started -> sessionManager.sdkReady = true
                FotaProgress.Completed, is FotaProgress.Error -> sessionManager.sdkReady = false
                else -> Unit
            }
        }
}
