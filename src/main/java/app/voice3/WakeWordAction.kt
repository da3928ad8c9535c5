/*
 * Handles a detected wake word. It finds the matching phrase among the active language's wake
 * words, plays its feedback and stores its domain wake word on the data source. It then logs a
 * "hands_free" analytics event unless the stored wake word is missing or is a GenericPhrase.
 */
package app.voice3

import app.appkit2.AnalyticsEvent
import app.command.model.GenericPhrase
import app.di12.AppContainer as StoreDependencies
import app.logging.Logger2

internal class WakeWordAction(private val manager: VoiceControlManager,
                              private val wakeWord: String) {

    /**
     * Executes the action when a wake word is recognized.
     */
    suspend fun run() {
        val word = manager.voiceControlDataSource.configuration.value?.language?.wakeWords?.find {
            it.phrase == wakeWord
        }
        Logger2.instance.debug("VoiceControlManager | recognised wake word $wakeWord, domainWakeWord ${word?.domainWakeWord}.")
        // An unknown phrase or a missing configuration ends here after the debug log, with no
        // feedback and no state change.
        if (word == null) {
            return
        }
        manager.handleRecognition("ww_detected",
            word.feedback
        )
        manager.voiceControlDataSource.setWakeWord(word.domainWakeWord)

        // Don't send analytics for generic wake words
        val currentWakeWord = manager.voiceControlDataSource.currentWakeWord.value
        var wakeWordLabel: String? = null
        // The check reads the value back after setWakeWord, so it judges whatever the data source
        // now holds.
        if (currentWakeWord == null || currentWakeWord is GenericPhrase) {
            return
        }
        StoreDependencies.analytics.let { analyticsDataSource ->
            wakeWordLabel = manager.voiceControlDataSource.currentWakeWord.value?.getLabel()
            val attributes = mutableMapOf<String, String>(
                "hands_free_feature" to "Voice Control").apply {
                // The wake-word attribute is added only for a non-null label; otherwise the event
                // carries just hands_free_feature.
                wakeWordLabel?.let { set("hands_free_wakeword", wakeWordLabel!!) }
            }
            analyticsDataSource.logEvent(AnalyticsEvent("hands_free", attributes.toMap()))
        }
    }

}
