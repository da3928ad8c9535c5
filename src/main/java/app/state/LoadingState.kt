package app.state

import app.ui.compose2.UiHelpers

/** The loading status of a load that is still running. */
object LoadingState : UiHelpers()

/** A value with its loading status (the async state of app.state5). */
typealias LoadState<T> = app.state5.AsyncState<T>
