/*
 * Marks the view model as loading, runs the action handler for the selected category, then clears
 * loading, re-reading state after the suspend call.
 */
package app.shortcuts

import shortcuts.ExperienceHolder

suspend fun shortcutLoadingCoroutine(viewModel: ShortcutViewModel) {
    // set loading true just before calling the handler
    viewModel.setState(viewModel.getState().copy(isLoading = true))

    ExperienceHolder.repository
        .shortcutsModule()
        .handleActionUseCase
        .value
        .handleAction(viewModel.getState().selectedCategory)

    viewModel.setState(viewModel.getState().copy(isLoading = false))
}
