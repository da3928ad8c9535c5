package app.bridge.mapping

import headphone.playback.AppStateSnapshot
import headphone.playback.ConnectedState
import headphone.playback.NotPerforming
import headphone.playback.PlaybackChange
import headphone.playback.PlaybackIdle
import headphone.playback.PlaybackPhase
import headphone.playback.PlaybackStarting
import headphone.playback.PlaybackStopping
import headphone.playback.PlaybackUnknown

/** The phase of the app state's experience; a state that holds no experience phase is idle. */
internal val AppStateSnapshot.phase: PlaybackPhase
    get() = experienceState as? PlaybackPhase ?: PlaybackIdle

/**
 * Where the app state's connection change stands: none ([PlaybackUnknown]), closing a connected
 * headset ([PlaybackStopping]) or connecting one ([PlaybackStarting]).
 */
internal val AppStateSnapshot.status: PlaybackChange
    get() = when {
        performingConnectionChange == NotPerforming -> PlaybackUnknown
        connectionState is ConnectedState -> PlaybackStopping
        else -> PlaybackStarting
    }
