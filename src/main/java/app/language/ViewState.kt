/*
 * Holds the language screen's loading flag, available languages and offline status.
 */
package app.language

import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage

data class ViewState(
    val isLoadingLanguages: Boolean,
    val languages: List<VoiceLanguage>,
    val isOffline: Boolean
)
