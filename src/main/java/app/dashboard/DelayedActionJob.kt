/*
 * Waits 300 ms, then forwards the playback command to settingsStore.performMediaAction.
 */
package app.dashboard

import headphone.playback.PlaybackCommand
import kotlinx.coroutines.delay

suspend fun DashboardViewModel.delayedActionJob(command: PlaybackCommand) {
    delay(300L)
    settingsStore.performMediaAction(command)
}
