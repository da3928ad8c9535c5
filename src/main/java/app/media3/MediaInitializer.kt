package app.media3

/** Marks the objects that set up media playback helpers. */
interface MediaInitializer
