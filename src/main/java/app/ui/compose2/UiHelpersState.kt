package app.ui.compose2

/**
 * The loading status of an async value (app.state5.AsyncState): app.state5.ResultUnit when the value
 * is there, app.state.LoadingState while it loads, app.state5.Failure when the load failed.
 */
abstract class UiHelpers
