/*
 * Finishes an update: clears pending subscriptions, marks the app state finished, stops audio,
 * then sets the view state to a done state with zero progress and no back button, first waiting on
 * the API when no restart is needed.
 */
package app.fota4

import app.logging.Logger
import extensions.requireValue
import kotlinx.coroutines.rx3.await

class FotaRestartCoroutine(private val viewModel: FotaViewModel, private val restartRequired: Boolean) {

    suspend fun invokeSuspend() {
        Logger.debug("Fota | disposable clear")
        viewModel.compositeDisposable().clear()

        viewModel.appStateRepository.dispatch(FotaAppState.finished)
        stopAudio(viewModel.fotaNavigator)

        // Without a restart, this waits until observeApi yields or fails; errors are turned into
        // completion so the final state update still runs.
        if (!restartRequired) {
            val repository = viewModel.repository
            repository.observeApi()
                .ignoreElement()
                .onErrorComplete()
                .await()
        }
        viewModel._state.setValue(
            viewModel._state.requireValue().copy(
                progress = 0,
                fotaState = if (restartRequired) FotaState.DONE_RESTART_REQUIRED else FotaState.DONE,
                isFinalizing = false,
                showBackButton = false
            )
        )
    }
}
