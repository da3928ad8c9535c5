package languages

/** A language of the voice-control language list: its [code], its [name] and whether it is the chosen one. */
data class Language(val code: String, val name: String, val isSelected: Boolean)
