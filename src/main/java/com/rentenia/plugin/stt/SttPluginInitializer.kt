/*
 * Creates one speech engine and passes that same instance to both plugins before registering each.
 */
package com.rentenia.plugin.stt

import androidx.annotation.Keep
import speech.recognition.SttEngine

@Keep
object SttPluginInitializer {

    @Keep
    fun register() {
        val stt by lazy { SttEngine() }
        SpeechToTextPluginImpl(stt).register()
        LiveTranscriberPluginImpl(stt).register()
    }
}
