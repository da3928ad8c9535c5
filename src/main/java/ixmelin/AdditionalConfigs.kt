package ixmelin

import app.command.CommandDescriptor
import app.state.StateHolder
import kotlinx.coroutines.flow.StateFlow

/**
 * The voice-pack configs registered with the holder (ExperienceConfig and ShortcutsConfig
 * entries): its state flow, which only ever holds such a list (it starts empty).
 */
@Suppress("UNCHECKED_CAST")
internal val StateHolder.configs: StateFlow<List<CommandDescriptor>>
    get() = state as StateFlow<List<CommandDescriptor>>
