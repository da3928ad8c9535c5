/*
 * A plain value with an optional title and message; either may be null.
 */
package ui.state

data class UiState(val title: String?, val message: String?)
