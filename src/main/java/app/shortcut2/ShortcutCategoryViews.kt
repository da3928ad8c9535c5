package app.shortcut2

import app.display.AvailableButton
import app.display.DisplayViewBase
import app.display.DisplayViewState
import app.shortcut.ActionButton
import app.shortcut.ShortcutCategory

/**
 * The action-button category of the shortcuts screen for one button sub-category: the shortcuts
 * assigned to such buttons ([assigned]) and the experiences whose actions can be put on one
 * ([available], the category's items as ShortcutViewModel reads them).
 */
data class ActionButtonShortcuts(
    val assigned: List<DisplayViewState>,
    val available: List<AvailableButton>,
    val subCategory: ActionButton,
) : DisplayViewBase(subCategory, available) {
    override fun getItems(): List<AvailableButton> = available
}

/**
 * The display-view category of the shortcuts screen: the shortcuts assigned to positions of the
 * case's display view ([assigned]) and the experiences that offer display-view actions
 * ([available], the items).
 */
data class DisplayViewShortcuts(
    val assigned: List<DisplayViewState>,
    val available: List<AvailableButton>,
) : DisplayViewBase(ShortcutCategory.DisplayView, available) {
    override fun getItems(): List<AvailableButton> = available
}

/**
 * The hot-words category of the shortcuts screen: the experiences that offer actions started by a
 * hot word ([available], the items).
 */
data class HotWordShortcuts(
    val available: List<AvailableButton>,
) : DisplayViewBase(ShortcutCategory.HotWords, available) {
    override fun getItems(): List<AvailableButton> = available
}
