/*
 * Callbacks that drive a firmware update for FotaViewModel. They read its state with requireValue,
 * so state must already hold a value, and write back a copy. FotaFlowLambda4 copies playback
 * progress into state and aborts when the binary has expired. FotaFlowLambda5 takes the downloaded
 * file and starts the update on the device. FotaFlowLambda6 pairs each progress with the device
 * model. FotaFlowLambda7 delays each error through FotaFlowLambda3.
 */
package app.fota4

import appstate.BinaryExpired
import headphone.playback.PlaybackProgress
import headphone.playback.ProgressEvent
import com.rentenia.earbuds.domain.useCases.fota.CheckIfDeviceReadyToFotaUseCase
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import io.reactivex.rxjava3.core.Observable
import extensions.requireValue
import app.levels.BatteryLevel
import app.rentenia.session.DeviceRepository as DeviceInfoSource
import app.rentenia.session.DeviceSessionManager
import java.io.File
import java.util.concurrent.TimeUnit

internal class FotaFlowLambda2(
    private val viewModel: FotaViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(aBoolean: Boolean) {
        val current = viewModel.state.requireValue()
        // A true input enables the update and hides the battery warning; false does the reverse.
        viewModel.state.value = current.copy(showBatteryWarning = !aBoolean, isFotaEnabled = aBoolean)
    }
}

internal class FotaFlowLambda3(
    private val viewModel: FotaViewModel,
) : Function1<Throwable, Any?> {
    override fun invoke(aSender: Throwable): Any? {
        // Ignores the error itself and emits once after one second on the io scheduler.
        return Observable.timer(1L, TimeUnit.SECONDS, viewModel.schedulerProvider.io())
    }
}

internal class FotaFlowLambda4(
    private val viewModel: FotaViewModel,
) : Function1<ProgressEvent, Unit> {
    override fun invoke(event: ProgressEvent) {
        if (event is PlaybackProgress) {
            val current = viewModel.state.requireValue()
            viewModel.state.value = current.copy(progress = event.progress)
        } else if (event is BinaryExpired) {
            // Throwing here fails the stream with this error; event types other than these two are
            // ignored.
            throw CheckIfDeviceReadyToFotaUseCase.ReadyForFotaException.BinaryFileExpiredException
        }
    }
}

internal class FotaFlowLambda5(
    private val viewModel: FotaViewModel,
) : Function1<File, Observable<FotaProgress>> {
    override fun invoke(file: File): Observable<FotaProgress> {
        // Marks the app as installing and resets progress to 0 before the transfer starts.
        viewModel.appStateRepository.update(FotaAppState.installing)
        val current = viewModel.state.requireValue()
        viewModel.state.value = current.copy(progress = 0)
        val useCase = viewModel.connectionUseCase
        val isOneEarbudConnectedDevice =
            (useCase.deviceInfoSource as DeviceInfoSource).getDeviceInfo().isSingleDevice
        val sessionManager = useCase.sessionRepository as DeviceSessionManager
        val fetchCloudApi = sessionManager.fetchApi()
        // The update starts only after the API Single succeeds; if it fails, the returned
        // Observable fails with that error.
        return fetchCloudApi.flatMapObservable { api -> startFirmwareUpdate(sessionManager, api, file, !isOneEarbudConnectedDevice) }
    }
}

internal class FotaFlowLambda6(
    private val viewModel: FotaViewModel,
) : Function1<FotaProgress, Observable<Pair<FotaProgress, String>>> {
    override fun invoke(progress: FotaProgress): Observable<Pair<FotaProgress, String>> {
        return Observable.just(Pair(progress, viewModel.deviceModel))
    }
}

// Retries after a one second delay for every emitted error.
internal class FotaFlowLambda7(
    private val viewModel: FotaViewModel,
) : Function1<Observable<Throwable>, Any?> {
    override fun invoke(errors: Observable<Throwable>): Any? {
        val retry = FotaFlowLambda3(viewModel)
        return errors.flatMap { retry(it) as Observable<*> }
    }
}
