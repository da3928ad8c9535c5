package app.packages

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The streams inside one AI audio app: [events] carries what its screen and model should react to
 * (a refresh request, the assistant's states), [shortcutActionIds] the ids of the shortcut actions
 * the headset triggered. Both buffer without suspending (the feature sends with tryEmit).
 */
class AudioAppEventChannels {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val shortcutActionIds = MutableSharedFlow<String>(extraBufferCapacity = 64)
}

/** The dispatcher of the headset's shortcut actions: it hands their ids to the app's channels. */
class AudioAppShortcutDispatcher(val eventChannels: AudioAppEventChannels)
