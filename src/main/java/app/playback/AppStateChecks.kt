package app.playback

import connectionstate.isConnectionReady
import headphone.playback.AppStateSnapshot
import headphone.playback.ExperienceLibraryReady
import headphone.playback.PlaybackPhase
import headphone.playback.PlaybackReady

/**
 * The headset is connected, no connection change is being made and its experience library is up
 * (the app-state flows of app.device.sync pass only such states on).
 */
fun AppStateSnapshot.isReady(): Boolean =
    isConnectionReady(this) && experienceLibState is ExperienceLibraryReady

/** An experience runs on the ready headset: the app state's experience is in [PlaybackReady]. */
fun AppStateSnapshot.isStreaming(): Boolean =
    isReady() && (experienceState as? PlaybackPhase) == PlaybackReady
