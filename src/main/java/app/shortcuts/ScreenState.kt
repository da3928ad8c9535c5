package app.shortcuts

import app.display.ExperienceSnapshot
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCategory

/** What the shortcut screen shows: the list of assignments or the editor of one assignment. */
sealed interface ScreenState

/** The list of the shortcut assignments of every category. */
data object Overview : ScreenState

/** The overview screen, under the name the view model and the save flow use. */
typealias AudioModel = Overview

/**
 * Editing one assignment: the [category] and the trigger ([actionSource]) being assigned, the
 * experience and action picked so far, and the label shown for the pick.
 */
data class ShortcutsEditState(
    val category: ShortcutCategory,
    val actionSource: Any?,
    val selectedShortcut: Pair<ExperienceSnapshot?, ShortcutActionModel?>?,
    val label: String?,
) : ScreenState
