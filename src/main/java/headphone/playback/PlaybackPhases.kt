package headphone.playback

/**
 * Phase of the experience running on the headset, as the app state's experience field holds it
 * (app.bridge.mapping.StreamMapper kind 21 turns the experience library's preparation steps into
 * these).
 */
sealed interface PlaybackPhase

/** No experience runs (also the phase while the app state holds no experience). */
object PlaybackIdle : PlaybackPhase

/** The experience library is preparing the experience. */
object PlaybackWaiting : PlaybackPhase

/** The experience is prepared but paused. */
object PlaybackPaused : PlaybackPhase

/** The experience is prepared and runs. */
object PlaybackReady : PlaybackPhase

/** Where a connection change of the app state stands. */
sealed interface PlaybackChange

/** No connection change is being made. */
object PlaybackUnknown : PlaybackChange

/** A connection is being made (the headset is not connected yet). */
object PlaybackStarting : PlaybackChange

/** A connection is being closed (the headset is still connected). */
object PlaybackStopping : PlaybackChange
