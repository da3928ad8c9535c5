/*
 * Registers the Stt, Tts and Vad plugin initializers in that fixed order, with @Keep shielding the
 * object and method from shrinking.
 */
package com.rentenia.sdk.appkit.plugins

import androidx.annotation.Keep
import com.rentenia.plugin.stt.SttPluginInitializer
import com.rentenia.plugin.tts.TtsPluginInitializer
import com.rentenia.plugin.vad.VadPluginInitializer

@Keep
object PluginsInitializer {
    @Keep
    fun register() {
        SttPluginInitializer.register()
        TtsPluginInitializer.register()
        VadPluginInitializer.register()
    }
}
