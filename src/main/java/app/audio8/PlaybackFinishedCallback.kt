package app.audio8

/**
 * What NarrationAudioPlayer runs once a cloud voice answer has finished playing, or at once when
 * narration is off: the narration-finished role of the merged function reference
 * ks.ClickedDispatcher (its kind 7), which the player only invokes.
 */
typealias PlaybackFinishedCallback = () -> Any?
