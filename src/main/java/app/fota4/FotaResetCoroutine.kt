package app.fota4

import extensions.requireValue

class FotaResetCoroutine(private val viewModel: FotaViewModel) {

    suspend fun invokeSuspend() {
        viewModel.appStateRepository.dispatch(FotaActions.MoveToOnboarding)
        viewModel.events.k(FotaInitialized)
        // Loading clears only after the onboarding move and initialized event are sent.
        viewModel._state.k(requireValue(viewModel._state).copy(isLoading = false))
    }
}
