package app.store4

import app.ui5.StateViewModel

/** A copy of the state with [isLoading] as its loading flag (ViewState holds only that flag). */
fun ViewState.copy(isLoading: Boolean = showLoading): ViewState = ViewState(isLoading)

/** Replaces the view state with [reduce] applied to the current one. */
fun <S> StateViewModel<S>.setState(reduce: (S) -> S) = setState(reduce(state.value))
