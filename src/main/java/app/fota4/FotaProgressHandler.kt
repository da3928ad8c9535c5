/*
 * Handles the result stream of a firmware or language install for FotaViewModel.
 * FotaProgressHandler reacts to each FotaProgress. Progress sets the percentage, DeviceRebooting
 * clears the cached firmware data and shows finalizing, Completed decides whether a restart is
 * needed and launches the restart coroutine, and Error lets the connection state choose the error
 * code. FotaProgressHandler2 maps stream errors to UI errors or to a binary refetch. Both report
 * outcomes through trackLanguageInstall when the source is a LanguageUpdate, and through
 * trackUpdateResult otherwise. Each report passes the viewModel's fromVersion and the target
 * version given at construction.
 */
package app.fota4

import com.rentenia.earbuds.domain.useCases.fota.CheckIfDeviceReadyToFotaUseCase
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import app.fota.DeviceControlVersion
import extensions.requireValue
import kotlinx.coroutines.launch
import app.logging.Logger2
import timber.log.Timber
import app.auth3.FirmwareVersionParser as Parser

internal class FotaProgressHandler(
    private val viewModel: FotaViewModel,
    private val updateSource: VoiceLanguageSource,
    private val version: String,
) : Function1<FotaProgress, Unit> {
    override fun invoke(achFields: FotaProgress) {
        Logger2.debug("Fota | progress: " + achFields)
        if (achFields is FotaProgress.Progress) {
            val currentState = viewModel.state.requireValue()
            viewModel.state.value = currentState.copy(progress = achFields.progress.toInt())
        } else if (achFields == FotaProgress.DeviceRebooting) {
            val preferences = viewModel.devicePreferences
            // Drops the cached device info and the stored firmware revision, since both describe
            // the firmware being replaced; apply writes the removal asynchronously.
            preferences.cachedDeviceInfo = null
            val editor = preferences.sharedPreferences.edit()
            editor.remove("DEVICE_FIRMWARE_VERSION_REVISION")
            editor.apply()
            val current = viewModel.state.requireValue()
            // While finalizing, the back button is hidden.
            viewModel.state.value = current.copy(isFinalizing = true, showBackButton = false)
        } else {
            if (achFields == FotaProgress.Completed) {
                Logger2.info("Fota | isForceFota: " + viewModel.installing)
                val isLanguageUpdate = updateSource is LanguageUpdate
                var requiresReboot = false
                // Language installs skip the version check, so requiresReboot stays false for
                // them.
                if (!isLanguageUpdate) {
                    val fromVersion = viewModel.fromVersion
                    val deviceModel = viewModel.deviceModel
                    val invoke: Boolean
                    // If either version is empty, no restart is needed.
                    if (fromVersion.isEmpty() || version.isEmpty()) {
                        Logger2.debug(
                            "CheckRestartRequiredUseCase | Empty firmware versions: fromVersion=" + fromVersion + ", toVersion=" + version
                        )
                        invoke = false
                    } else {
                        // A restart is needed when the update crosses a control version of this device model.
                        invoke = DeviceControlVersion.entries.any { versions2 ->
                            val controlVersion = versions2.controlVersion
                            val currentVer = Parser.parseVersion(fromVersion)
                            val newVer = Parser.parseVersion(version)
                            val thresholdVer = Parser.parseVersion(controlVersion)
                            // The checks rely on compareTo returning exactly 1 for greater. For
                            // example, from 1.2.0 to 1.5.0 with control version 1.4.0, the
                            // threshold is above the current version and the new version is at or
                            // above it, so a restart is required if the model matches. Starting
                            // from 1.4.0 gives false, because the threshold must be strictly above
                            // the current version.
                            if (thresholdVer.compareTo(currentVer) == 1) {
                                val compareResult = newVer.compareTo(thresholdVer)
                                (compareResult == 1 || compareResult == 0) &&
                                    versions2.deviceModel.names.contains(deviceModel)
                            } else {
                                false
                            }
                        }
                        Logger2.debug(
                            "CheckRestartRequiredUseCase | Restart check: deviceModel=" + deviceModel + " fromVersion=" + fromVersion + ", toVersion=" + version + ", shouldRestart=" + invoke
                        )
                    }
                    if (invoke) {
                        requiresReboot = true
                    }
                }
                // The restart coroutine is launched for every completed install; requiresReboot is
                // passed to it as is.
                viewModel.launch { FotaRestartCoroutine(viewModel, requiresReboot).invokeSuspend() }
                if (updateSource is LanguageUpdate) {
                    viewModel.trackLanguageInstall(ActionType.SUCCESS, viewModel.fromVersion, version, updateSource.language)
                } else {
                    viewModel.trackUpdateResult(ActionType.SUCCESS, viewModel.fromVersion, version)
                }
            } else if (achFields is FotaProgress.Error) {
                if (updateSource is LanguageUpdate) {
                    viewModel.trackLanguageInstall(ActionType.FAILURE, viewModel.fromVersion, version, updateSource.language)
                } else {
                    viewModel.trackUpdateResult(ActionType.FAILURE, viewModel.fromVersion, version)
                }
                val e = Exception(achFields.message)
                // Disposes the subscriptions held in compositeDisposable before the error is
                // reported.
                viewModel.compositeDisposable().clear()
                // If observeState completes, the plain error is set; if it fails, the
                // earbud-disconnect code is used. The subscription is kept in downloadDisposables.
                val subscribeCompletableBy =
                    viewModel.connectionState.observeState().subscribe(
                        { viewModel.setError(e) },
                        { viewModel.setError(e, ErrorCode2.EARBUD_DISCONNECT_ERROR) }
                    )
                viewModel.downloadDisposables.add(subscribeCompletableBy)
            } else {
                // Any other progress value is only logged as an error.
                Logger2.error(achFields.toString())
            }
        }
    }
}

internal class FotaProgressHandler2(
    private val viewModel: FotaViewModel,
    private val updateSource: VoiceLanguageSource,
    private val version: String,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        if (e is CheckIfDeviceReadyToFotaUseCase.ReadyForFotaException.LowBatteryException) {
            viewModel.state.setValue(
                viewModel.state.requireValue().copy(
                    progress = 0,
                    fotaState = FotaState.FAILED,
                    isFinalizing = false,
                    showBackButton = true,
                    fotaErrorState = ErrorCode2.BATTERY_LOW_ERROR
                )
            )
            val current = viewModel.state.requireValue()
            viewModel.state.value = current.copy(fotaErrorState = ErrorCode2.BATTERY_LOW_ERROR)
            Logger2.logException(e)
            // Disposes the running subscriptions only for the low-battery case.
            viewModel.compositeDisposable().clear()
        } else if (e is CheckIfDeviceReadyToFotaUseCase.ReadyForFotaException.OneEarbudDisconnectedException) {
            viewModel.setError(e, errorState = ErrorCode2.EARBUD_DISCONNECT_ERROR)
        } else if (e is CheckIfDeviceReadyToFotaUseCase.ReadyForFotaException.BinaryFileExpiredException) {
            Timber.d("FotaViewModel | refetching binary signed url")
            // An expired binary sets no error; a coroutine refetches the binary instead.
            viewModel.launch { FotaRefetchCoroutine(viewModel).invokeSuspend() }
        } else {
            viewModel.setError(e)
        }
        // Runs for every error type, including the refetch case, and always reports INELIGIBLE.
        if (updateSource is LanguageUpdate) {
            viewModel.trackLanguageInstall(ActionType.INELIGIBLE, viewModel.fromVersion, version, updateSource.language)
        } else {
            viewModel.trackUpdateResult(ActionType.INELIGIBLE, viewModel.fromVersion, version)
        }
    }
}
