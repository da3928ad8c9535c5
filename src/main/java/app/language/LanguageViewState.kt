package app.language

import app.models.LanguageModel

/**
 * The voice-language screen: the languages offered for the headset and whether they are being
 * loaded or a language change is running.
 */
data class LanguageViewState(
    val languages: List<LanguageModel>,
    val isLoadingLanguages: Boolean,
    val isChangingLanguage: Boolean
)
