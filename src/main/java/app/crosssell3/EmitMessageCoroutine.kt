package app.crosssell3

import app.appkit2.OpenBrowser
import app.di12.AppContainer

/**
 * isLoading stays true while the recommendation lookup and browser event run.
 */
suspend fun emitMessageCoroutine(viewModel: ScreenViewModel, link: String) {
    viewModel.setState(
        viewModel.getState().copy(
            isLoading = true,
        )
    )
    // Falls back to the given link when no recommendation is available
    AppContainer.rentaNex.getRecommendations()?.multipointSupport.let {
        AppContainer.rentaNex.dispatchEvent(OpenBrowser(it ?: link))
    }
    viewModel.setState(
        viewModel.getState().copy(
            isLoading = false,
        )
    )
}
