package app.fota4

import app.appkit2.FotaAvailable
import app.appkit2.FotaRequired
import timber.log.Timber

class FotaRefetchCoroutine(private val viewModel: FotaViewModel) {

    suspend fun invokeSuspend() {
        // Each refetch runs the update check again, so an expired url is replaced by a fresh one
        viewModel.updateJob = viewModel.checkForUpdate?.invoke()
        // Only a required or an available firmware update starts a download again (with the
        // freshly signed url); any other result, including null, is just logged.
        when (val updateResult = viewModel.updateJob) {
            is FotaRequired ->
                viewModel.startDownload(DelayedRestart, updateResult.url, updateResult.version)
            is FotaAvailable ->
                viewModel.startDownload(ImmediateRestart, updateResult.url, updateResult.version)
            else -> Timber.d("FotaViewmodel | Fota refetching has no update")
        }
    }
}
