package app.voice.events

import app.appkit2.LanguageSelected
import app.logging.Logger2
import app.voice3.VoiceControlManager

/**
 * Hands the app kit's events to voice control. app.voice.VoiceControlManager.initialize builds
 * the observer (ServiceLocator.eventObserver) and then collects the kit's event flow into
 * [onEvent]; events reach the most recently built observer and are dropped while none exists.
 * A selected voice language makes the voice-control manager apply its configuration again (while
 * voice control is on).
 */
class VoiceControlEventObserver(private val manager: VoiceControlManager) {

    init {
        current = this
    }

    fun handle(event: Any) {
        if (event is LanguageSelected) {
            Logger2.instance.debug("VoiceControl | language selected: ${event.language}, re-applying configuration")
            // Only while voice control is on; enable() would switch it on.
            if (manager.voiceControlDataSource.isBusy()) manager.enqueue { manager.applyVoiceConfiguration(true) }
        }
    }

    companion object {
        @Volatile
        private var current: VoiceControlEventObserver? = null

        @JvmStatic
        fun onEvent(event: Any) {
            current?.handle(event)
        }
    }
}
