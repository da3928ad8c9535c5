/*
 * Immutable snapshot of the shortcut screen that ShortcutViewModel replaces whole through copy;
 * assignedShortcuts is a SnapshotStateList, so it can also change in place and still be observed
 * by Compose.
 */
package app.shortcuts

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.display.DisplayViewBase
import app.display.ExperienceSnapshot
import app.display.ShortcutAssignment
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCategory

data class State(
    val shortcuts: List<DisplayViewBase>,
    val assignedShortcuts: SnapshotStateList<ShortcutAssignment>,
    val selectedCategory: ShortcutCategory,
    val selectedAction: ShortcutActionModel?,
    val selectedExperience: ExperienceSnapshot?,
    val screenState: ScreenState,
    val isEnabled: Boolean,
    val position: Int,
    val isLoading: Boolean,
)
