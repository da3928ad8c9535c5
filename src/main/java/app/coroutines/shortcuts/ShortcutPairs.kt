package app.coroutines.shortcuts

import app.display.ExperienceSnapshot
import app.shortcut.ExtendedShortcutActionModel
import app.shortcut.ExtendedShortcutActionModelWrapper
import app.shortcut.ShortcutProvider

/**
 * The shortcut entry of a feature as the in-memory shortcuts source keeps it: the feature as an
 * experience snapshot (under [experienceId]) with its actions. Role split out of the R8 grab-bag
 * app/coroutines/mf/WidgetUtils.kt (its toShortcutPair), for DeviceSettingsCollector.
 */
fun ShortcutProvider.createShortcut(experienceId: String): Pair<ExperienceSnapshot, ExtendedShortcutActionModel> {
    val shortcutActions = shortcutActions
    val shortcutExtendedActions = shortcutExtendedActions
    // The extended actions are used only when there are no plain actions. Otherwise the plain list
    // is wrapped, even when it is empty.
    return if (shortcutActions.isEmpty() && shortcutExtendedActions != null) {
        ExperienceSnapshot(experienceId, featureShortcutId, config) to shortcutExtendedActions
    } else {
        // All plain actions are wrapped together as a single extended action.
        ExperienceSnapshot(experienceId, featureShortcutId, config) to ExtendedShortcutActionModel(
            items = listOf(ExtendedShortcutActionModelWrapper(actions = shortcutActions))
        )
    }
}
