package app.fota4

import app.di.ServiceLocator
import app.update.DevModeUserFotaUpdate
import app.update.LanguageUpdateAvailable
import app.update.VoiceContentUpdateAvailable
import timber.log.Timber

class FotaRefetchCoroutine(private val viewModel: FotaViewModel) {

    suspend fun invokeSuspend() {
        // The update check runs only once; later calls reuse the stored result
        if (viewModel.updateJob == null) {
            val appContainer = ServiceLocator.appContainer
            // When flags.isDevice is set, the fixed DevModeUserFotaUpdate result stands in for a
            // real update check.
            viewModel.updateJob = if (appContainer.flags.isDevice) {
                DevModeUserFotaUpdate
            } else {
                appContainer.dataRepositoryProvider.versionUpdateUseCase.checkForUpdate()
            }
        }
        // Only voice-content and language results start a download; any other result, including
        // null, is just logged.
        when (val updateResult = viewModel.updateJob) {
            is VoiceContentUpdateAvailable ->
                viewModel.startDownload(VoiceContentUpdate, updateResult.version, updateResult.downloadUrl)
            is LanguageUpdateAvailable ->
                viewModel.startDownload(LanguageUpdate, updateResult.version, updateResult.downloadUrl)
            else -> Timber.d("FotaViewmodel | Fota refetching has no update")
        }
    }
}
