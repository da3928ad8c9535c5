/*
 * Sets the voice assistant language to the one carried by a language update, or logs an error when
 * VoiceControl is not initialized.
 */
package app.fota4

import app.logging.Logger
import app.voice.VoiceControl
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage

class VoiceLanguageCoroutine(
    private val viewModel: FotaViewModel,
    val source: VoiceLanguageSource,
) {
    suspend fun invokeSuspend() {
        // The cast throws unless source is a LanguageUpdate.
        val language = (source as LanguageUpdate).language
        if (VoiceControl.isInitialized) {
            VoiceControl.component().voiceModule.languageRepository
                .setVoiceLanguage(VoiceLanguage(language))
        } else {
            Logger.error("VoiceControl is not initialized")
        }
    }
}
