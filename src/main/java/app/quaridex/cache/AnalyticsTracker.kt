/*
 * Builds analytics events for one feature and passes them to the shared app kit. Each event merges
 * the caller's properties with the feature id, the current streaming service and the device model.
 * trackShortcutCreated maps a saved shortcut onto trackEvent.
 */
package app.quaridex.cache

import app.appkit2.AnalyticsEvent
import app.di12.AppContainer
import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity
import java.util.Locale

class AnalyticsTracker(private val featureId: String) {

    /**
     * Sent with every event as streaming_service, and stays null until a caller sets it.
     */
    var streamingService: String? = null

    fun trackEvent(eventName: String, properties: Map<String, Any?>) {
        val appKit = AppContainer.appKit
        val baseProperties = mapOf(
            "feature_id" to featureId,
            "streaming_service" to streamingService,
            "device_model" to appKit.getDevice().peripheral.getDeviceInfo().model,
        )

        // On duplicate keys the right-hand map wins, so a caller's feature_id, streaming_service
        // or device_model is replaced by the base value.
        val mergedProps = properties + baseProperties

        appKit.registerObserver(
            AnalyticsEvent(eventName, mergedProps)
        )
    }

    fun trackShortcutCreated(savedShortcutEntity: SavedShortcutEntity) {
        trackEvent(
            "audio_app_quaridex_shortcut_created",
            mapOf(
                // id
                "shortcut_id" to savedShortcutEntity.playlistId,
                "playlist_id" to savedShortcutEntity.playlistId,
                "playlist_name" to savedShortcutEntity.playlistTitle,
                // audio
                "shuffle" to savedShortcutEntity.shuffleEnabled,
                "repeat_mode" to savedShortcutEntity.repeatEnabled,
                "anc_mode" to savedShortcutEntity.selectedHearingMode.name.lowercase(Locale.getDefault()),
                "eq_preset" to savedShortcutEntity.selectedEq,
            ),
        )
    }
}
