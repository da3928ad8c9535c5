package app.wiring2

import app.packages.AudioAppEventChannels

/**
 * Provides access to an audio app's event channels (its store): the shortcut action ids the headset
 * triggered and the events its screen and model react to.
 */
class StateProviderHolder(
    val store: AudioAppEventChannels
)
