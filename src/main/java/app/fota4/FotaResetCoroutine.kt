/*
 * Resets the update flow: marks the app state idle, emits FotaInitialized, then clears the loading
 * flag on the current view state.
 */
package app.fota4

import extensions.requireValue

class FotaResetCoroutine(private val viewModel: FotaViewModel) {

    suspend fun invokeSuspend() {
        viewModel.appStateRepository.dispatch(FotaAppState.idle)
        viewModel.events.emit(FotaInitialized)
        viewModel._state.value = viewModel._state.requireValue().copy(isLoading = false)
    }
}
