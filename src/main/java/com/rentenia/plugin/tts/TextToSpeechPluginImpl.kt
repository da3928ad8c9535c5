/*
 * Maps a voice handler to a text-to-speech engine and provides a narrator to the voice framework.
 * getNarrator passes the handler through toTts, branches on the resulting engine, and always
 * returns a registry narrator built with the same argument, so callers get the same kind of
 * observer for every handler.
 */
package com.rentenia.plugin.tts

import ttsengine.TtsAndroid
import ttsengine.TtsBuiltIn
import ttsengine.TtsCloud
import ttsengine.TtsEngine
import ttsengine.TtsNone
import ttsspeaker.TtsSpeaker
import ttsnarrator.TtsNarrator
import app.media3.RegistryNarrator as AppRegistry
import app.voice4.ComponentBase
import app.voice4.VoiceCommandHandler
import app.voice4.VoiceEventHandler
import app.voice4.VoiceHandler
import app.voice4.VoiceListener
import app.voice4.VoiceObserver
import app.voice4.VoiceStateHandler
import android.content.Context
import androidx.annotation.Keep

@Keep
class TextToSpeechPluginImpl : ComponentBase() {
    /**
     * This when has no else branch, so it must cover every VoiceHandler subtype; adding a new
     * subtype makes this line fail to compile.
     */
    private fun VoiceHandler.toTts(): TtsEngine =
        when (this) {
            is VoiceCommandHandler -> TtsAndroid
            is VoiceStateHandler -> TtsBuiltIn
            is VoiceEventHandler -> TtsCloud
        }

    @Suppress(
        "unused",
    )
    /**
     * VoiceListener is an open Java interface with no cases, so no listener maps to a speaker.
     */
    private fun VoiceListener.toTts(): TtsSpeaker = when (this) { else -> throw IllegalArgumentException("No speaker for $this") }

    override fun getNarrator(
        context: Context,
        engine: VoiceHandler,
    ): VoiceObserver {
        // The engine-specific narrator is created but not returned.
        when (engine.toTts()) {
            is TtsAndroid -> TtsNarrator()
            is TtsNone -> Unit
        }
        return AppRegistry(6)
    }
}
