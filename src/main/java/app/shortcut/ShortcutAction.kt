package app.shortcut

import app.display.ShortcutActionId
import app.ui6.UiHelpers

/**
 * A shortcut action as a launcher (the home-screen widget) shows and runs it: the id of the
 * action and what is shown for it.
 */
data class ShortcutAction(val id: ShortcutActionId, val shortcut: Shortcut) {

    /** The shown name and icon of the action. */
    data class Shortcut(val name: String, val icon: UiHelpers)
}

/** The extended (grouped) shortcut actions of a feature, under the name its plug-ins use. */
typealias ExtendedShortcutAction = ExtendedShortcutActionModel
