package app.speech

import app.translation.NativeContextHolder

data class WhisperModel(val context: NativeContextHolder, val prompt: String, val language: String?, val translate: Boolean)
