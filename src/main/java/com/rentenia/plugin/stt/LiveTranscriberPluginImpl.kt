/*
 * Advertises which speech engines and recording targets are available for transcription, as a
 * voice component that never hands out a transcriber. The engine list is fixed at construction,
 * and the speech engine field is resolved lazily, so no default engine is built unless something
 * reads it.
 */
package com.rentenia.plugin.stt

import android.content.Context
import androidx.annotation.Keep
import speech.recognition.SttEngine
import app.voice4.RecordingTarget
import app.voice4.Transcriber
import app.voice4.TranscriberType
import app.voice4.VoiceComponentImpl

@Keep
internal class LiveTranscriberPluginImpl(stt: SttEngine? = null) : VoiceComponentImpl() {

    private val stt by lazy { stt ?: SttEngine() }

    /**
     * Whisper appears twice, once per recording target, so callers must match on the engine and
     * target pair, not on the engine name alone.
     */
    private val supportedTypes: List<Pair<String, RecordingTarget>> = listOf(
        VOSK_ENGINE to RecordingTarget.FILE,
        WHISPER_ENGINE to RecordingTarget.STREAM,
        WHISPER_ENGINE to RecordingTarget.FILE
    )

    override fun getSupportedEngines(): List<Pair<String, RecordingTarget>> = supportedTypes

    // MARK: VoiceComponent
    // Always fails; no transcriber is provided here.
    override fun getTranscriber(context: Context, type: TranscriberType): Transcriber =
        throw NullPointerException()

    companion object {
        private const val VOSK_ENGINE = "vosk"
        private const val WHISPER_ENGINE = "whisper"
    }
}
