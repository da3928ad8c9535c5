/*
 * Kept entry point that registers a newly constructed TTS plugin.
 */
package com.rentenia.plugin.tts

import androidx.annotation.Keep

@Keep
object TtsPluginInitializer {
    @Keep
    fun register() =
        TextToSpeechPluginImpl().register()
}
