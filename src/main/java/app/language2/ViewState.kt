/*
 * Immutable state for the language screen. The defaults describe an idle, empty, error-free and
 * disconnected screen.
 */
package app.language2

data class ViewState(
    val isLoading: Boolean = false,
    val languages: List<VoiceLanguageState> = listOf(),
    val isError: Boolean = false,
    val isConnected: Boolean = false
)
