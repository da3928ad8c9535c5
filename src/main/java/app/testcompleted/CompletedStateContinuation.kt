/*
 * Applies the given animation state to the presenter's lazily created content section, passing
 * false alongside it.
 */
package app.testcompleted

import app.ui7.AnimationState

internal suspend fun completedStateContinuation(
    viewModel: TestCompletedPresenter,
    completedState: AnimationState
) {
    val section = viewModel.contentSection
    section.contentLazy.value.setState(completedState, false)
}
