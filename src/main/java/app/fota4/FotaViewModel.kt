/*
 * Holds the firmware update screen's state in LiveData and drives the update flow. Creating the
 * view model launches a firmware release fetch. startDownload then chains the dependency check, an
 * optional voice-language step and the firmware download on RxJava schedulers, and passes progress
 * and errors to handler objects. The download subscription is kept in its own disposable set so
 * cancelUpdate can stop it and launch the reset coroutine, while setError and
 * updateInstallingState write the state directly.
 */
package app.fota4

import androidx.lifecycle.MutableLiveData
import headphone.playback.AnalyticsEvent
import rentenia.device.EventBus
import app.dispatch.AudioStateHolder
import devices.DeviceProfile
import app.rentenia.session.DeviceRepository
import app.dispatch.FlowCollector
import app.dispatch.FotaRepository
import app.device.GetDeviceIdsUseCase
import app.dispatch.MapKey2
import app.dispatch.SchedulerProvider
import com.rentenia.earbuds.domain.useCases.fota.FotaBatteryCheck
import app.appkit2.Choice
import app.dispatch3.TaggedDelegate
import app.experience.storage.DeviceInfoCache
import app.logging.Logger2
import app.media.MultiAdapter
import events.EventChannel
import app.ui4.BaseViewModel
import extensions.requireValue
import com.rentenia.earbuds.R
import com.rentenia.earbuds.domain.exceptions.FotaException
import com.rentenia.earbuds.domain.useCases.connection.ConnectionStatusProvider
import com.rentenia.earbuds.domain.useCases.fota.FotaDependencies
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import headphone.playback.headphoneInfoParameters
import app.fota4.ActionType as ActionLambda
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxCompletable

@HiltViewModel
class FotaViewModel @Inject constructor(
    private val fotaRepository: GetDeviceIdsUseCase,
    val schedulerProvider: SchedulerProvider,
    private val apiRepository: TaggedDelegate,
    private val secondaryApiRepository: TaggedDelegate,
    val appStateRepository: EventBus,
    private val devicePreferencesRepository: MapKey2,
    val devicePreferences: DeviceInfoCache,
    private val fotaUseCase: FotaDependencies,
    private val fotaSettings: FotaBatteryCheck,
    private val appProperties: DeviceProfile,
    internal val renteniaAppKitRepository: DeviceRepository,
    val connectionUseCase: FlowCollector,
    val connectionState: ConnectionStatusProvider,
    val fotaAnalytics: MultiAdapter,
    val repository: FotaRepository,
    val fotaNavigator: AudioStateHolder
) : BaseViewModel() {

    var updateJob: Choice? = null
    /** The firmware update check the refetch runs: the kit's FotaUpdateChecker (set at the kit's start). */
    var checkForUpdate: (suspend () -> Choice)? = { app.di12.AudioModel.instance.component.requireUpdateChecker().checkFirmwareUpdate() }
    private var fotaDisposable: Disposable? = null
    /**
     * General subscriptions; updateInstallingState clears these when no install or download is in
     * progress.
     */
    val disposables = CompositeDisposable()
    /**
     * Holds only the download chain built in startDownload, so cancelUpdate can dispose of it
     * without touching other subscriptions.
     */
    val downloadDisposables = CompositeDisposable()
    val _state = MutableLiveData(FotaViewState())
    /**
     * Returns the same LiveData object as _state, so a write through either name is seen through
     * both.
     */
    val state: MutableLiveData<FotaViewState> get() = _state
    val events = EventChannel<FotaEvent>()

    /**
     * Assigned only in startDownload when cached device info exists; both tracking methods check
     * isInitialized before reading it.
     */
    private lateinit var deviceInfoForAnalytics: DeviceInfo

    var toRevision = ""
    /**
     * Set from the cached device info when a download starts; analytics sends only its first 8
     * characters.
     */
    private var fromRevision = ""
    var fromVersion = ""

    var installing = false

    private var updateUrl = ""
    internal var language = ""

    init {
        // The fetch starts as soon as the view model is created, before the screen calls any
        // method.
        launch { fetchFirmwareRelease() }
    }

    fun setError(throwable: Throwable? = null, errorState: ErrorCode2 = ErrorCode2.GENERAL_ERROR) {
        // Every error resets progress to 0 and shows the retry failure state; errorState defaults
        // to a general error.
        _state.value = _state.requireValue().copy(
            progress = 0,
            fotaState = FotaState.FAILED_WITH_TRY_AGAIN,
            isUpdating = false,
            isErrorShown = true,
            fotaErrorState = errorState
        )
        // A throwable is logged only when one is supplied, wrapped in FotaException.
        if (throwable != null) Logger2.instance.logException(FotaException(throwable))
    }

    fun updateInstallingState(isLanguageUpdate: Boolean) {
        val titleId: Int
        val textId: Int

        // The language flag is recorded in every case, even when the reset below is skipped.
        _state.value = _state.requireValue().copy(isLanguageUpdate = isLanguageUpdate)
        // The reset is skipped while a download or install is running, so active progress is not
        // rolled back to AVAILABLE with progress 0.
        if (!listOf(FotaState.INSTALLING, FotaState.DOWNLOADING).contains(_state.value?.fotaState)) {
            disposables.clear()
            if (isLanguageUpdate) {
                titleId = R.string.language_update_preparing
                textId = R.string.language_update_preparing_text
            } else {
                titleId = R.string.fwu_install_label
                textId = R.string.fwu_install_text
            }
            _state.value = _state.requireValue().copy(
                progress = 0,
                fotaState = FotaState.AVAILABLE)
        }
    }

    fun trackUpdateResult(status: ActionLambda, fromVersion: String, toVersion: String) {
        val fromVer = fromRevision
        val toVer = toRevision

        val fotaStatus = when (status) {
            ActionLambda.SUCCESS -> "success"
            ActionLambda.FAILURE -> "failure"
            ActionLambda.CANCELED -> "canceled"
            ActionLambda.INELIGIBLE -> "ineligible"
        }

        // from_fw and to_fw come from the parameters, which hide the fields of the same name,
        // while the revisions come from the fields. A revision of "abcdef123456" is sent as
        // "abcdef12".
        val baseExtras = mapOf(
            "headphone_fota_status" to fotaStatus,
            "from_fw" to fromVersion,
            "to_fw" to toVersion,
            "from_fw_revision" to fromVer.take(8),
            "to_fw_revision" to toVer.take(8)
        )

        var event = AnalyticsEvent("headphone_update", baseExtras)
        if (::deviceInfoForAnalytics.isInitialized) {
            // Extra headphone parameters are added only when the cache currently holds no device
            // info; they are built from the copy saved when the download started.
            if (devicePreferences.loadDeviceInfo() == null) {
                val deviceInfo = deviceInfoForAnalytics
                val productId = devicePreferences.sharedPreferences.getString("PRODUCT_ID", null)
                val extraParams = headphoneInfoParameters(
                    deviceInfo,
                    productId.orEmpty(),
                    appProperties.getSpec().getVersion()
                )
                event = AnalyticsEvent(event.name, baseExtras + extraParams)
            }
        }
        apiRepository.logAnalyticsEvent(event)
    }


    override fun onCleared() {
        launch {
            appStateRepository.dispatch(FotaAppState.idle)
            // super.onCleared runs inside the coroutine, after the idle state has been dispatched.
            super.onCleared()
        }
    }

    fun trackLanguageInstall(status: ActionLambda, fromVersion: String, toVersion: String, languageName: String) {
        val fromVer = fromRevision
        val toVer = toRevision
        // The language status has two values: canceled and ineligible both count as failure, while
        // the FOTA status keeps all four outcomes.
        val languageStatus = if (status == ActionLambda.SUCCESS) "success" else "failure"
        val fotaStatus = when (status) {
            ActionLambda.SUCCESS -> "success"
            ActionLambda.FAILURE -> "failure"
            ActionLambda.CANCELED -> "canceled"
            ActionLambda.INELIGIBLE -> "ineligible"
        }

        val baseExtras = mapOf(
            "headphone_language_install" to fotaStatus,
            "app_language_install" to languageStatus,
            "language" to languageName,
            "headphone_fota_status" to fotaStatus,
            "from_fw" to fromVersion,
            "to_fw" to toVersion,
            "from_fw_revision" to fromVer.take(8),
            "to_fw_revision" to toVer.take(8)
        )

        var event = AnalyticsEvent("voice_language", baseExtras)
        if (::deviceInfoForAnalytics.isInitialized) {
            if (devicePreferences.loadDeviceInfo() == null) {
                val deviceInfo = deviceInfoForAnalytics
                val productId = devicePreferences.sharedPreferences.getString("PRODUCT_ID", null)
                val extraParams = headphoneInfoParameters(
                    deviceInfo,
                    productId.orEmpty(),
                    appProperties.getSpec().getVersion()
                )
                event = AnalyticsEvent(event.name, baseExtras + extraParams)
            }
        }

        apiRepository.logAnalyticsEvent(event)
    }

    fun cancelUpdate() {
        // The finalizing flag is set before the download chain is disposed and the reset coroutine
        // is launched.
        _state.value = _state.requireValue().copy(
            isFinalizing = true
        )
        Logger2.instance.debug("Fota | disposable clear")
        downloadDisposables.clear()
        launch { FotaResetCoroutine(this@FotaViewModel).invokeSuspend() }
    }


    fun startDownload(type: VoiceLanguageSource, url: String, version: String) {
        // Progress is set to 0 in DOWNLOADING before any work begins.
        _state.value = _state.requireValue().copy(
            progress = 0,
            fotaState = FotaState.DOWNLOADING
        )

        // With no cached device info, the previous version, revision and analytics info keep their
        // earlier values.
        devicePreferences.loadDeviceInfo()?.let { deviceInfo ->
            fromVersion = deviceInfo.firmwareVersion
            fromRevision = deviceInfo.revision
            // updateUrl holds the language name for a language update and is empty for a firmware
            // update.
            updateUrl = if (type is LanguageUpdate) type.language else ""
            deviceInfoForAnalytics = deviceInfo
        }

        // fotaUseCase must complete before anything else runs; if it fails, the error is logged
        // and then passed to onError, and the later steps are skipped. downloadFirmware(url) is
        // deferred, so it is called only after the earlier steps complete.
        fotaUseCase()
            .subscribeOn(schedulerProvider.io())
            .doOnError { Logger2.instance.logException(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { _state.value = _state.requireValue().copy(isUpdating = true) }
            .andThen(
                if (type is LanguageUpdate) {
                    // A language update runs VoiceLanguageCoroutine as a Completable before the
                    // firmware download; a plain firmware update goes straight to the download.
                    rxCompletable(EmptyCoroutineContext) {
                        VoiceLanguageCoroutine(this@FotaViewModel, type).invokeSuspend()
                    }
                } else {
                    Completable.complete()
                }
            )
            .observeOn(schedulerProvider.io())
            .andThen(Observable.defer { downloadFirmware(url) })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = FotaProgressHandler2(this, type, version),
                onNext = FotaProgressHandler(this, type, version)
            )
            .addTo(downloadDisposables)
    }
}
