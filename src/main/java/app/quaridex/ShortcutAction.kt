package app.quaridex

/**
 * Event of the audio app: a shortcut action was triggered from its web UI. The player handles it
 * and the audio-app sheet is dismissed when it is received.
 */
data object ShortcutAction
