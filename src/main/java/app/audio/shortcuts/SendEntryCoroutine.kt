/*
 * Saves a stream entry through the dashboard tracker, passing data and revision with the record's
 * name and encryption flag and the channel's name, description, language and metadata.
 */
package app.audio.shortcuts

import bravonix.PlaybackPreferences
import bravonix.model.BravonixBroadcast
import bravonix.model.BravonixStream

@Suppress("UNCHECKED_CAST")
internal suspend fun sendEntry(channel: BravonixStream, record: BravonixBroadcast, data: String, revision: String) {
    val dashboardTracker = PlaybackPreferences.instance.services().dashboardTracker.value
    dashboardTracker.save(
        data,
        revision,
        record.name,
        false,
        channel.name,
        channel.description,
        channel.language,
        channel.metadata,
        record.encrypted,
    )
}
