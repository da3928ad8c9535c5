/*
 * Pairs a value with a loading state that defaults to ResultUnit.
 */
package app.state5

import app.ui.compose2.UiHelpers

data class AsyncState<out T>(
    val value: T,
    val loadingState: UiHelpers = ResultUnit
)
