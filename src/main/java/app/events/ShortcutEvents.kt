package app.events

import app.experience.ExperienceHolder
import kotlinx.coroutines.flow.StateFlow

/**
 * Where the shortcut lists learn that they may have changed: the experiences registered at run
 * time are the providers of shortcut actions (ShortcutsRepository.trigger looks them up in the same
 * registry), so each new registry list is a change. A state flow: a new collector first gets the
 * current list.
 */
object ShortcutEvents {
    val changes: StateFlow<List<Any>>
        get() = ExperienceHolder.registry.featuresFlow
}
