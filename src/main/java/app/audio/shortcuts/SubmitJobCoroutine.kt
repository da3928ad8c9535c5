package app.audio.shortcuts

import app.shortcut.ActionButtonSubCategory
import app.shortcut.ShortcutType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import shortcuts.ExperienceHolder

/**
 * emitAll returns only when the observed flow completes; only the Bravonix action-button
 * subcategory is requested.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun FlowCollector<Any?>.submitJob() {
    // Forwards every update of the assigned shortcuts to this collector
    emitAll(
        ((ExperienceHolder.repository.requireViewModel().cachedHandler as Lazy<*>).value as app.flow8.ObserveAssignedShortcuts).observe(
            listOf(
                ActionButtonSubCategory(ShortcutType.BRAVONIX)
            ),
            null
        )
    )
}
