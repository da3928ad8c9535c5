/*
 * Handles analytics events from the app kit. A voice-control feature toggle updates the stored
 * auto-start preference and the VoiceControlRegistry action config. Every event, whether it is a
 * toggle or not, is then forwarded to the eventSink.
 */
package app.appstate

import app.analytics.event.HeadphonePlaybackEvent
import app.logging.Logger
import app.appkit2.AnalyticsEvent
import app.appkit2.FeatureId
import app.voice.VoiceControlRegistry

class FeatureToggleHandler(
    val owner: AppInitializer
) {
    suspend fun invoke(event: AnalyticsEvent) {
        val isFeatureToggle = event.name == "app_feature_toggle"
        val eventData = event.properties
        if (isFeatureToggle) {
            val eventType = eventData["feature_id"]?.toString()
            if (eventType == FeatureId.VOICE_CONTROL.id) {
                // Only the exact string "on" enables auto-start. A missing status or any other
                // value stores false.
                val autoStart = eventData["feature_status"]?.toString() == "on"
                val voiceState = owner.voiceControlPreferences
                voiceState.autoStartVoiceControl = autoStart
                Logger.log("checkVoiceControlToggle  ${eventData["feature_status"]?.toString()}")
                // The registry copy is built from the value just stored, so the preference and the
                // registry stay in step.
                VoiceControlRegistry.actionConfig = VoiceControlRegistry.actionConfig.copy(autoStart = voiceState.autoStartVoiceControl)
            }
        }

        owner.eventSink.track(
            HeadphonePlaybackEvent(
                event.name,
                eventData.mapValues { it.value.toString() }
            )
        )
    }

}
