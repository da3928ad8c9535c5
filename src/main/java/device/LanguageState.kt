package device

/** The headset's voice-prompt languages: those it offers and the one it uses. */
data class LanguageState(
    val languages: List<String> = emptyList(),
    val selected: String? = null,
    val isLoading: Boolean = false,
)
