package com.rentenia.plugin.vad

import androidx.annotation.Keep

@Keep
object VadPluginInitializer {
    /**
     * Each call builds a new plugin instance (with the WebRTC detector factory) before registering
     * it.
     */
    @Keep
    fun register() =
        VoiceDetectionPluginImpl().register()
}
