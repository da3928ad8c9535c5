/*
 * Saves an endpoint and amount via the dashboard tracker with blank record details, true where
 * sendEntry passes false, and no encryption.
 */
package app.audio.shortcuts

import bravonix.PlaybackPreferences

@Suppress("UNCHECKED_CAST")
internal suspend fun sendRequest(endpoint: String, amount: String) {
    val dashboardTracker = PlaybackPreferences.instance.services().dashboardTracker.value
    dashboardTracker.save(endpoint, amount, "", true, null, null, null, emptyList<Any>(), false)
}
